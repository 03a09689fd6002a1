/*
 * Gives typed access to the premium checkout layout's views, which combine text, an image, a
 * button and two Lottie animation views. bind searches an inflated root for nine required children
 * by ID in a fixed order, throws at the first absent one and reports its resource name. The
 * inflate overloads inflate this layout, optionally attach it, and then call bind. An instance
 * holds view references only and keeps no other state.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;

public final class PaymentsFragmentPremiumCheckoutBinding implements ViewBinding {

    /**
     * Returned by getRoot with the narrowed ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZButton cancelButton;

    @NonNull
    public final ZRoundedImageView centerImage;

    @NonNull
    public final ZLottieAnimationView centerLottie;

    @NonNull
    public final ZTextView centerSubtitle1;

    @NonNull
    public final ZTextView centerSubtitle2;

    @NonNull
    public final ZTextView centerTitle;

    @NonNull
    public final ZTextView confirmationDataSubtitle;

    @NonNull
    public final ZTextView confirmationDataTitle;

    @NonNull
    public final ZLottieAnimationView overlayAnimationView;

    /**
     * Private, so only bind creates instances, and only after every lookup has returned non-null.
     */
    private PaymentsFragmentPremiumCheckoutBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull ZButton cancelButton,
                                                   @NonNull ZRoundedImageView centerImage,
                                                   @NonNull ZLottieAnimationView centerLottie,
                                                   @NonNull ZTextView centerSubtitle1,
                                                   @NonNull ZTextView centerSubtitle2,
                                                   @NonNull ZTextView centerTitle,
                                                   @NonNull ZTextView confirmationDataSubtitle,
                                                   @NonNull ZTextView confirmationDataTitle,
                                                   @NonNull ZLottieAnimationView overlayAnimationView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.centerImage = centerImage;
        this.centerLottie = centerLottie;
        this.centerSubtitle1 = centerSubtitle1;
        this.centerSubtitle2 = centerSubtitle2;
        this.centerTitle = centerTitle;
        this.confirmationDataSubtitle = confirmationDataSubtitle;
        this.confirmationDataTitle = confirmationDataTitle;
        this.overlayAnimationView = overlayAnimationView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentsFragmentPremiumCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no LayoutParams for the root, so the layout
        // attributes set on the root in XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentsFragmentPremiumCheckoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching, when requested, is done by addView
        // below so the root reaches bind either way. Passing parent still lets the inflater create
        // the root's LayoutParams.
        View root = inflater.inflate(R.layout.payments_fragment_premium_checkout, parent, false);
        // attachToParent set to true with a null parent throws NullPointerException here, before
        // any binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentsFragmentPremiumCheckoutBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its resource name.
        int id;
        // id is assigned before each lookup so that after a break it names exactly the child that
        // was not found. Success returns from inside the block and never reaches the throw.
        missingId: {
            id = R.id.cancel_button;
            ZButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.center_image;
            ZRoundedImageView centerImage = ViewBindings.findChildViewById(rootView, id);
            if (centerImage == null) {
                break missingId;
            }

            id = R.id.center_lottie;
            ZLottieAnimationView centerLottie = ViewBindings.findChildViewById(rootView, id);
            if (centerLottie == null) {
                break missingId;
            }

            id = R.id.center_subtitle1;
            ZTextView centerSubtitle1 = ViewBindings.findChildViewById(rootView, id);
            if (centerSubtitle1 == null) {
                break missingId;
            }

            id = R.id.center_subtitle2;
            ZTextView centerSubtitle2 = ViewBindings.findChildViewById(rootView, id);
            if (centerSubtitle2 == null) {
                break missingId;
            }

            id = R.id.center_title;
            ZTextView centerTitle = ViewBindings.findChildViewById(rootView, id);
            if (centerTitle == null) {
                break missingId;
            }

            id = R.id.confirmation_data_subtitle;
            ZTextView confirmationDataSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (confirmationDataSubtitle == null) {
                break missingId;
            }

            id = R.id.confirmation_data_title;
            ZTextView confirmationDataTitle = ViewBindings.findChildViewById(rootView, id);
            if (confirmationDataTitle == null) {
                break missingId;
            }

            // This is the last lookup. If the first eight children exist but this one does not, id
            // ends as R.id.overlay_animation_view and the error message names it.
            id = R.id.overlay_animation_view;
            ZLottieAnimationView overlayAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (overlayAnimationView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new PaymentsFragmentPremiumCheckoutBinding((ConstraintLayout) rootView, cancelButton, centerImage,
                    centerLottie, centerSubtitle1, centerSubtitle2, centerTitle, confirmationDataSubtitle,
                    confirmationDataTitle, overlayAnimationView);
        }
        // getResourceName gives the package:type/entry name and throws Resources.NotFoundException
        // for an ID it cannot resolve.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException because each field is declared @NonNull and no
        // partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
