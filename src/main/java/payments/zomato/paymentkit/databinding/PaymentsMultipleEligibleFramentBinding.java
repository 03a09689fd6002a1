/*
 * Resolves the views of a screen for multiple eligible items under a LinearLayout root: a close
 * icon and its container, a data container, a RecyclerView, a no-content view and a title. Either
 * inflate overload loads the layout resource and passes the result to bind. bind looks up the six
 * children in declaration order and builds the binding only if every one is found. A missing child
 * stops the search and raises NullPointerException with that child's resource name, while a child
 * of the wrong type raises ClassCastException at its cast.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;
import payments.zomato.molecules.PaymentsNoContentView;

public final class PaymentsMultipleEligibleFramentBinding implements ViewBinding {

    /**
     * crossButton and crossButtonContainer are resolved by separate lookups, and bind does not
     * check how they are nested.
     */
    public final ZIconFontTextView crossButton;

    public final FrameLayout crossButtonContainer;

    public final ConstraintLayout dataContainer;

    public final RecyclerView multipleEligibleRv;

    /**
     * The layout's element with this id must be a PaymentsNoContentView or a subclass, or the cast
     * in bind throws ClassCastException.
     */
    public final PaymentsNoContentView paymentsNoContent;

    public final ZTextView title;

    private final LinearLayout rootView;

    private PaymentsMultipleEligibleFramentBinding(LinearLayout rootView, ZIconFontTextView crossButton,
                                                   FrameLayout crossButtonContainer, ConstraintLayout dataContainer,
                                                   RecyclerView multipleEligibleRv, PaymentsNoContentView paymentsNoContent,
                                                   ZTextView title) {
        this.rootView = rootView;
        this.crossButton = crossButton;
        this.crossButtonContainer = crossButtonContainer;
        this.dataContainer = dataContainer;
        this.multipleEligibleRv = multipleEligibleRv;
        this.paymentsNoContent = paymentsNoContent;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PaymentsMultipleEligibleFramentBinding bind(View rootView) {
        int id;
        // The labeled block lets six checks share one error exit. Each check sets id first, so
        // breaking out leaves the failing id in place.
        missingId: {
            id = R.id.cross_button;
            ZIconFontTextView crossButton = (ZIconFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (crossButton == null) {
                break missingId;
            }

            id = R.id.cross_button_container;
            FrameLayout crossButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (crossButtonContainer == null) {
                break missingId;
            }

            id = R.id.data_container;
            ConstraintLayout dataContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (dataContainer == null) {
                break missingId;
            }

            id = R.id.multiple_eligible_rv;
            RecyclerView multipleEligibleRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (multipleEligibleRv == null) {
                break missingId;
            }

            id = R.id.payments_no_content;
            PaymentsNoContentView paymentsNoContent = (PaymentsNoContentView) ViewBindings.findChildViewById(rootView, id);
            if (paymentsNoContent == null) {
                break missingId;
            }

            id = R.id.title;
            ZTextView title = (ZTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new PaymentsMultipleEligibleFramentBinding((LinearLayout) rootView, crossButton,
                    crossButtonContainer, dataContainer, multipleEligibleRv, paymentsNoContent,
                    title);
        }
        // For example, if cross_button, cross_button_container and data_container are found but
        // multiple_eligible_rv is absent, the fourth check breaks and the message names
        // multiple_eligible_rv. payments_no_content and title are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PaymentsMultipleEligibleFramentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentsMultipleEligibleFramentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching happens before bind, so when attachToParent is true and the layout lacks a
        // child, the exception is thrown after the view has already been added to parent.
        View root = inflater.inflate(R.layout.payments_multiple_eligible_frament_older, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
