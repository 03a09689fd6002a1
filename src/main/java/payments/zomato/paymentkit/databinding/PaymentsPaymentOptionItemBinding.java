/*
 * Gives typed access to the views of a single payment option item, inflated from the
 * payments_payment_option_item_older resource with a ConstraintLayout root. bind resolves fourteen
 * children by id, including three constraint Barriers, and builds the holder only when all are
 * present. The inflate overloads inflate the resource and delegate to bind. The root
 * ConstraintLayout is exposed both by getRoot and by the public container field.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;

public final class PaymentsPaymentOptionItemBinding implements ViewBinding {
    /**
     * Barriers are ConstraintLayout helper views; they are resolved and required like the visible
     * views, so removing one from the layout makes bind fail.
     */
    public final Barrier barrier;
    public final Barrier barrier2;
    public final Barrier barrier3;
    public final ConstraintLayout container;
    public final ZTextView description;
    /**
     * Typed as plain View, so any view class carrying the divider id satisfies bind, and no cast
     * is applied to it.
     */
    public final View divider;
    public final ZRoundedImageView optionLogo;
    public final ZIconFontTextView prefixIconRightTv;
    public final ProgressBar refreshLoader;
    /**
     * Same object as container; getRoot returns it.
     */
    private final ConstraintLayout rootView;
    public final ZIconFontTextView rightIcon;
    public final ZTextView rightTv;
    public final ZTextView subtitle;
    public final ZTextView subtitle2;
    public final ZRoundedImageView subtitleRightImage;
    public final ZTextView title;

    /**
     * The first and fifth parameters are the root and container; bind passes the same
     * ConstraintLayout for both.
     */
    private PaymentsPaymentOptionItemBinding(
            ConstraintLayout constraintLayout,
            Barrier barrier,
            Barrier barrier2,
            Barrier barrier3,
            ConstraintLayout constraintLayout2,
            ZTextView zTextView,
            View view,
            ZRoundedImageView zRoundedImageView,
            ZIconFontTextView zIconFontTextView,
            ProgressBar progressBar,
            ZIconFontTextView zIconFontTextView2,
            ZTextView zTextView2,
            ZTextView zTextView3,
            ZTextView zTextView4,
            ZRoundedImageView zRoundedImageView2,
            ZTextView zTextView5) {
        this.rootView = constraintLayout;
        this.barrier = barrier;
        this.barrier2 = barrier2;
        this.barrier3 = barrier3;
        this.container = constraintLayout2;
        this.description = zTextView;
        this.divider = view;
        this.optionLogo = zRoundedImageView;
        this.prefixIconRightTv = zIconFontTextView;
        this.refreshLoader = progressBar;
        this.rightIcon = zIconFontTextView2;
        this.rightTv = zTextView2;
        this.subtitle = zTextView3;
        this.subtitle2 = zTextView4;
        this.subtitleRightImage = zRoundedImageView2;
        this.title = zTextView5;
    }

    /**
     * Looks up the three barriers first, then the remaining children in order. Each lookup sits
     * inside the previous null check, so the chain stops at the first missing id and the throw
     * after it reports that id. For example, if right_tv is absent, the lookups end there, id
     * holds R.id.right_tv, and subtitle, subtitle2, subtitle_right_image and title are never
     * searched.
     */
    public static PaymentsPaymentOptionItemBinding bind(View view) {
        int id = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (barrier != null) {
            id = R.id.barrier2;
            Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(view, id);
            if (barrier2 != null) {
                id = R.id.barrier3;
                Barrier barrier3 = (Barrier) ViewBindings.findChildViewById(view, id);
                if (barrier3 != null) {
                    // The bound view is the layout's root ConstraintLayout. This cast runs once
                    // the three barriers are found and fails with ClassCastException, not the
                    // missing-view error, for a root of another type.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    id = R.id.description;
                    ZTextView zTextView = (ZTextView) ViewBindings.findChildViewById(view, id);
                    if (zTextView != null) {
                        id = R.id.divider;
                        View divider = ViewBindings.findChildViewById(view, id);
                        if (divider != null) {
                            id = R.id.option_logo;
                            ZRoundedImageView zRoundedImageView = (ZRoundedImageView) ViewBindings.findChildViewById(view, id);
                            if (zRoundedImageView != null) {
                                id = R.id.prefix_icon_right_tv;
                                ZIconFontTextView zIconFontTextView = (ZIconFontTextView) ViewBindings.findChildViewById(view, id);
                                if (zIconFontTextView != null) {
                                    id = R.id.refresh_loader;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                    if (progressBar != null) {
                                        id = R.id.right_icon;
                                        ZIconFontTextView zIconFontTextView2 = (ZIconFontTextView) ViewBindings.findChildViewById(view, id);
                                        if (zIconFontTextView2 != null) {
                                            id = R.id.right_tv;
                                            ZTextView zTextView2 = (ZTextView) ViewBindings.findChildViewById(view, id);
                                            if (zTextView2 != null) {
                                                id = R.id.subtitle;
                                                ZTextView zTextView3 = (ZTextView) ViewBindings.findChildViewById(view, id);
                                                if (zTextView3 != null) {
                                                    id = R.id.subtitle2;
                                                    ZTextView zTextView4 = (ZTextView) ViewBindings.findChildViewById(view, id);
                                                    if (zTextView4 != null) {
                                                        id = R.id.subtitle_right_image;
                                                        ZRoundedImageView zRoundedImageView2 = (ZRoundedImageView) ViewBindings.findChildViewById(view, id);
                                                        if (zRoundedImageView2 != null) {
                                                            id = R.id.title;
                                                            ZTextView zTextView5 = (ZTextView) ViewBindings.findChildViewById(view, id);
                                                            if (zTextView5 != null) {
                                                                // constraintLayout appears twice, filling both
                                                                // rootView and container.
                                                                return new PaymentsPaymentOptionItemBinding(constraintLayout, barrier, barrier2, barrier3, constraintLayout, zTextView, divider, zRoundedImageView, zIconFontTextView, progressBar, zIconFontTextView2, zTextView2, zTextView3, zTextView4, zRoundedImageView2, zTextView5);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup; getResourceName turns the numeric id into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No parent and no attachment; the caller must add getRoot to a container itself.
     */
    public static PaymentsPaymentOptionItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates against viewGroup so its layout params apply, and adds the view only when
     * attachToParent is true, in which case viewGroup must be non-null. bind runs on the inflated
     * view either way.
     */
    public static PaymentsPaymentOptionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout inflated here must contain children carrying all fourteen ids that bind
        // requires.
        View inflate = layoutInflater.inflate(R.layout.payments_payment_option_item_older, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
