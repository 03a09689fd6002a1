/*
 * Gives typed access to the views of the custom OTP view layout: seven text input fields, et0 to
 * et6, and the LinearLayout that holds them, inside a RelativeLayout root. bind looks each one up
 * by id and builds the holder only when all eight are present. The inflate overloads inflate the
 * layout and delegate to bind, and getRoot returns the RelativeLayout.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.molecules.ZTextInputField;

import payments.zomato.paymentkit.R;

public final class PaymentsPayementsCustomOtpViewBinding implements ViewBinding {
    /**
     * The seven input fields are separate fields rather than an array, so code that handles them
     * in sequence must refer to et0 through et6 by name, in that order.
     */
    public final ZTextInputField et0;
    public final ZTextInputField et1;
    public final ZTextInputField et2;
    public final ZTextInputField et3;
    public final ZTextInputField et4;
    public final ZTextInputField et5;
    public final ZTextInputField et6;
    public final LinearLayout otpContainer;
    private final RelativeLayout rootView;

    /**
     * Parameters map in order: zTextInputField to et0 through zTextInputField7 to et6, then the
     * container.
     */
    private PaymentsPayementsCustomOtpViewBinding(
            RelativeLayout relativeLayout,
            ZTextInputField zTextInputField,
            ZTextInputField zTextInputField2,
            ZTextInputField zTextInputField3,
            ZTextInputField zTextInputField4,
            ZTextInputField zTextInputField5,
            ZTextInputField zTextInputField6,
            ZTextInputField zTextInputField7,
            LinearLayout linearLayout) {
        this.rootView = relativeLayout;
        this.et0 = zTextInputField;
        this.et1 = zTextInputField2;
        this.et2 = zTextInputField3;
        this.et3 = zTextInputField4;
        this.et4 = zTextInputField5;
        this.et5 = zTextInputField6;
        this.et6 = zTextInputField7;
        this.otpContainer = linearLayout;
    }

    /**
     * Looks up et0 through et6 and then otp_container, stopping at the first one not found. id is
     * updated before each lookup, so the exception names that view; for example, a layout with
     * only six fields fails reporting et6.
     */
    public static PaymentsPayementsCustomOtpViewBinding bind(View view) {
        int id = R.id.et0;
        ZTextInputField zTextInputField = (ZTextInputField) ViewBindings.findChildViewById(view, id);
        if (zTextInputField != null) {
            id = R.id.et1;
            ZTextInputField zTextInputField2 = (ZTextInputField) ViewBindings.findChildViewById(view, id);
            if (zTextInputField2 != null) {
                id = R.id.et2;
                ZTextInputField zTextInputField3 = (ZTextInputField) ViewBindings.findChildViewById(view, id);
                if (zTextInputField3 != null) {
                    id = R.id.et3;
                    ZTextInputField zTextInputField4 = (ZTextInputField) ViewBindings.findChildViewById(view, id);
                    if (zTextInputField4 != null) {
                        id = R.id.et4;
                        ZTextInputField zTextInputField5 = (ZTextInputField) ViewBindings.findChildViewById(view, id);
                        if (zTextInputField5 != null) {
                            id = R.id.et5;
                            ZTextInputField zTextInputField6 = (ZTextInputField) ViewBindings.findChildViewById(view, id);
                            if (zTextInputField6 != null) {
                                id = R.id.et6;
                                ZTextInputField zTextInputField7 = (ZTextInputField) ViewBindings.findChildViewById(view, id);
                                if (zTextInputField7 != null) {
                                    id = R.id.otp_container;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout != null) {
                                        // The bound view is cast to RelativeLayout only here,
                                        // after all children were found.
                                        return new PaymentsPayementsCustomOtpViewBinding((RelativeLayout) view, zTextInputField, zTextInputField2, zTextInputField3, zTextInputField4, zTextInputField5, zTextInputField6, zTextInputField7, linearLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the failing id to its resource name for the NullPointerException message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent, leaving the root without container layout params.
     */
    public static PaymentsPayementsCustomOtpViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * viewGroup supplies layout params during inflation but is added to only when attachToParent
     * is true, which then requires it to be non-null.
     */
    public static PaymentsPayementsCustomOtpViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.payments_payements_custom_otp_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
