/*
 * Gives typed access to the views of a full-page opt-in screen whose root is a LinearLayout rather
 * than a ConstraintLayout. bind searches an inflated root for eleven required children by ID and
 * throws on the first absent one. The inflate overloads inflate the layout, optionally attach it
 * to a parent, and hand the root to bind. Besides the content views, it also holds the containers
 * that group them.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;
import payments.zomato.molecules.PaymentsNoContentView;

public final class PaymentsFullPageOptInFragmentBinding implements ViewBinding {

    /**
     * Typed as LinearLayout, which is also the return type of getRoot, and bind casts the incoming
     * root to this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZButtonWithLoader bottomButton1;

    /**
     * Bound as a ZTextView, not a button type, so only text view methods are available on it
     * through this field.
     */
    @NonNull
    public final ZTextView bottomButton2;

    @NonNull
    public final LinearLayout bottomLl;

    @NonNull
    public final ZIconFontTextView crossButton;

    @NonNull
    public final FrameLayout crossButtonContainer;

    @NonNull
    public final ConstraintLayout dataContainer;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final PaymentsNoContentView paymentsNcv;

    @NonNull
    public final ZTextView subtitle;

    @NonNull
    public final ZTextView title;

    @NonNull
    public final ZRoundedImageView topImage;

    /**
     * Private, so instances come only from bind once all eleven lookups have succeeded.
     */
    private PaymentsFullPageOptInFragmentBinding(@NonNull LinearLayout rootView,
                                                 @NonNull ZButtonWithLoader bottomButton1,
                                                 @NonNull ZTextView bottomButton2,
                                                 @NonNull LinearLayout bottomLl,
                                                 @NonNull ZIconFontTextView crossButton,
                                                 @NonNull FrameLayout crossButtonContainer,
                                                 @NonNull ConstraintLayout dataContainer,
                                                 @NonNull LinearLayout linearLayout,
                                                 @NonNull PaymentsNoContentView paymentsNcv,
                                                 @NonNull ZTextView subtitle, @NonNull ZTextView title,
                                                 @NonNull ZRoundedImageView topImage) {
        this.rootView = rootView;
        this.bottomButton1 = bottomButton1;
        this.bottomButton2 = bottomButton2;
        this.bottomLl = bottomLl;
        this.crossButton = crossButton;
        this.crossButtonContainer = crossButtonContainer;
        this.dataContainer = dataContainer;
        this.linearLayout = linearLayout;
        this.paymentsNcv = paymentsNcv;
        this.subtitle = subtitle;
        this.title = title;
        this.topImage = topImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentsFullPageOptInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so no LayoutParams are built for the root from its XML
        // layout attributes and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentsFullPageOptInFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater generate the root's
        // LayoutParams, while the decision to attach is left to the code below.
        View root = inflater.inflate(R.layout.payments_full_page_opt_in_fragment_older, parent, false);
        // If attachToParent is true, parent must be non-null, otherwise addView throws
        // NullPointerException and bind is never called.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentsFullPageOptInFragmentBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its resource name.
        int id;
        // Each lookup follows the same steps: set id, search, and break on null. For instance, if
        // the first five children exist but data_container is missing, id is left at
        // R.id.data_container and the thrown message names it.
        missingId: {
            id = R.id.bottomButton1;
            ZButtonWithLoader bottomButton1 = ViewBindings.findChildViewById(rootView, id);
            if (bottomButton1 == null) {
                break missingId;
            }

            id = R.id.bottomButton2;
            ZTextView bottomButton2 = ViewBindings.findChildViewById(rootView, id);
            if (bottomButton2 == null) {
                break missingId;
            }

            id = R.id.bottom_ll;
            LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
            if (bottomLl == null) {
                break missingId;
            }

            id = R.id.cross_button;
            ZIconFontTextView crossButton = ViewBindings.findChildViewById(rootView, id);
            if (crossButton == null) {
                break missingId;
            }

            id = R.id.cross_button_container;
            FrameLayout crossButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (crossButtonContainer == null) {
                break missingId;
            }

            id = R.id.data_container;
            ConstraintLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
            if (dataContainer == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.payments_ncv;
            PaymentsNoContentView paymentsNcv = ViewBindings.findChildViewById(rootView, id);
            if (paymentsNcv == null) {
                break missingId;
            }

            id = R.id.subtitle;
            ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            ZTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // This is the last of the eleven lookups, so reaching the return below means every
            // child was found.
            id = R.id.topImage;
            ZRoundedImageView topImage = ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a LinearLayout, even
            // when all children were found.
            return new PaymentsFullPageOptInFragmentBinding((LinearLayout) rootView, bottomButton1, bottomButton2,
                    bottomLl, crossButton, crossButtonContainer, dataContainer, linearLayout, paymentsNcv, subtitle,
                    title, topImage);
        }
        // getResourceName returns the package:type/entry name and throws
        // Resources.NotFoundException if the ID cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as a NullPointerException rather than by returning a binding with
        // null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
