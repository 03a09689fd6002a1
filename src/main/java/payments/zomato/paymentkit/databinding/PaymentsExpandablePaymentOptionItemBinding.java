/*
 * Holds typed references to the views of one expandable payment-option row so callers can reach
 * them without repeated ID lookups. Instances come only from bind, which takes an already inflated
 * root, searches it for each required child by resource ID and fails at the first one that is
 * absent. The inflate overloads inflate the row layout, optionally attach it, and then delegate to
 * bind. The nested payment option block is wrapped in its own binding rather than kept as a raw
 * view.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.ui.atoms.PaymentsTextInputEditText;

public final class PaymentsExpandablePaymentOptionItemBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout
     * so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZTextView countryCode;

    @NonNull
    public final View countryContainer;

    @NonNull
    public final ZRoundedImageView countryFlag;

    @NonNull
    public final ZTextView description1;

    @NonNull
    public final LinearLayout detailsContainer;

    @NonNull
    public final View divider1;

    @NonNull
    public final LinearLayout errorContainer;

    @NonNull
    public final ZTextView errorText;

    @NonNull
    public final LinearLayout expContainer;

    /**
     * Refers to the same object as rootView, because bind casts the root here instead of searching
     * for a child.
     */
    @NonNull
    public final ConstraintLayout expandableContainer;

    @NonNull
    public final ZRoundedImageView icon;

    @NonNull
    public final ZTextView imageDescription;

    @NonNull
    public final PaymentsTextInputEditText inputEt;

    /**
     * Holds the binding produced for the payment_option_container child, so that block's views are
     * reached through it rather than through this class.
     */
    @NonNull
    public final PaymentsPaymentOptionItemBinding paymentOptionContainer;

    @NonNull
    public final ZButton submitBtn;

    /**
     * Private, so instances come only from bind, after each looked-up child has been checked
     * against null.
     */
    private PaymentsExpandablePaymentOptionItemBinding(@NonNull ConstraintLayout rootView,
                                                       @NonNull ZTextView countryCode, @NonNull View countryContainer,
                                                       @NonNull ZRoundedImageView countryFlag,
                                                       @NonNull ZTextView description1,
                                                       @NonNull LinearLayout detailsContainer,
                                                       @NonNull View divider1, @NonNull LinearLayout errorContainer,
                                                       @NonNull ZTextView errorText,
                                                       @NonNull LinearLayout expContainer,
                                                       @NonNull ConstraintLayout expandableContainer,
                                                       @NonNull ZRoundedImageView icon,
                                                       @NonNull ZTextView imageDescription,
                                                       @NonNull PaymentsTextInputEditText inputEt,
                                                       @NonNull PaymentsPaymentOptionItemBinding paymentOptionContainer,
                                                       @NonNull ZButton submitBtn) {
        this.rootView = rootView;
        this.countryCode = countryCode;
        this.countryContainer = countryContainer;
        this.countryFlag = countryFlag;
        this.description1 = description1;
        this.detailsContainer = detailsContainer;
        this.divider1 = divider1;
        this.errorContainer = errorContainer;
        this.errorText = errorText;
        this.expContainer = expContainer;
        this.expandableContainer = expandableContainer;
        this.icon = icon;
        this.imageDescription = imageDescription;
        this.inputEt = inputEt;
        this.paymentOptionContainer = paymentOptionContainer;
        this.submitBtn = submitBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent, so the inflater has no container to build the root's
     * LayoutParams from its XML layout attributes, and nothing is attached.
     */
    @NonNull
    public static PaymentsExpandablePaymentOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentsExpandablePaymentOptionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent,
                                                                     boolean attachToParent) {
        // The parent is passed even though attachToRoot is false so the inflater can derive the
        // root's LayoutParams from it, while attaching is done by hand below. If attachToParent is
        // true, a null parent makes addView throw a NullPointerException before bind runs.
        View root = inflater.inflate(R.layout.payments_expandable_payment_option_item_older, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing child raises its exception only after the
        // root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static PaymentsExpandablePaymentOptionItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its resource name.
        int id;
        // The labeled block replaces nested ifs: each failed lookup breaks out with id still set
        // to the ID just tried, and only full success returns from inside. Example: if countryCode
        // and countryContainer are found but countryFlag is not, control leaves here with id equal
        // to R.id.countryFlag.
        missingId: {
            id = R.id.countryCode;
            ZTextView countryCode = ViewBindings.findChildViewById(rootView, id);
            if (countryCode == null) {
                break missingId;
            }

            id = R.id.countryContainer;
            View countryContainer = ViewBindings.findChildViewById(rootView, id);
            if (countryContainer == null) {
                break missingId;
            }

            id = R.id.countryFlag;
            ZRoundedImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
            if (countryFlag == null) {
                break missingId;
            }

            id = R.id.description1;
            ZTextView description1 = ViewBindings.findChildViewById(rootView, id);
            if (description1 == null) {
                break missingId;
            }

            id = R.id.details_container;
            LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.error_container;
            LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            id = R.id.error_text;
            ZTextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.exp_container;
            LinearLayout expContainer = ViewBindings.findChildViewById(rootView, id);
            if (expContainer == null) {
                break missingId;
            }

            // No lookup for this container, because the root itself is used. The cast throws
            // ClassCastException if the root is not a ConstraintLayout, and the same cast is
            // repeated for rootView in the constructor call.
            ConstraintLayout expandableContainer = (ConstraintLayout) rootView;

            id = R.id.icon;
            ZRoundedImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.image_description;
            ZTextView imageDescription = ViewBindings.findChildViewById(rootView, id);
            if (imageDescription == null) {
                break missingId;
            }

            id = R.id.input_et;
            PaymentsTextInputEditText inputEt = ViewBindings.findChildViewById(rootView, id);
            if (inputEt == null) {
                break missingId;
            }

            id = R.id.payment_option_container;
            // Declared as a plain View here because only its presence is checked before it is
            // wrapped below.
            View paymentOptionContainer = ViewBindings.findChildViewById(rootView, id);
            if (paymentOptionContainer == null) {
                break missingId;
            }
            // The found child is handed to the nested binding's bind, and anything thrown there
            // propagates out of this method rather than reaching the missing-ID report below.
            PaymentsPaymentOptionItemBinding bindingPaymentOptionContainer = PaymentsPaymentOptionItemBinding.bind(paymentOptionContainer);

            id = R.id.submit_btn;
            ZButton submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            return new PaymentsExpandablePaymentOptionItemBinding((ConstraintLayout) rootView, countryCode,
                    countryContainer, countryFlag, description1, detailsContainer, divider1, errorContainer,
                    errorText, expContainer, expandableContainer, icon, imageDescription, inputEt,
                    bindingPaymentOptionContainer, submitBtn);
        }
        // Reached only through a break. getResourceName turns the last tried ID into its
        // package:type/entry name and throws Resources.NotFoundException if the ID cannot be
        // resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is reported as a NullPointerException, in line with every field being
        // @NonNull, rather than by returning a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
