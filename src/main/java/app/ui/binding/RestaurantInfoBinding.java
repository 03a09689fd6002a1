/*
 * Holds typed views of the order rating layout, LayoutIds.restaurantInfo.
 * RestaurantInfoBindingImpl resolves thirteen views from the inflated tree and passes them in
 * order to the protected constructor, which keeps twelve in final fields. The static inflate
 * methods inflate the layout and return the binding created for it. The three-argument form
 * forwards to the four-argument one with DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.melneren.LayoutIds;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPRatingView;
import com.elsavo.app.hpuikit.organism.HPImageItemsView;

/**
 * Views of the order rating pop-up (OrderRatingPopup), LayoutIds.restaurantInfo: the heading, the
 * order's image, title, subtitle and item images with their text, a CTA, the rating prompt and
 * rating view, the primary button, one more icon-text row and the root layout.
 */
public abstract class RestaurantInfoBinding extends ViewDataBinding {

    /**
     * ivImage is the only HPImageView argument, so it cannot be confused with the others.
     */
    @NonNull
    public final HPImageView ivImage;
    @NonNull
    public final HPIconTextView ctaView;
    @NonNull
    public final HPIconTextView tvTitle;
    @NonNull
    public final HPImageItemsView imageItemsView;
    @NonNull
    public final HPIconTextView tvRatingText;
    @NonNull
    public final HPIconTextView tvSubtitle;
    @NonNull
    public final HPIconTextView tvImagesText;
    /**
     * Filled from slot 1 of RestaurantInfoBindingImpl's bindings array.
     */
    @NonNull
    public final HPIconTextView iconTextSeventh;
    @NonNull
    public final HPIconTextView btnPrimary;
    /**
     * tvHeading is the only HPTextView. Putting it in an HPIconTextView position fails to compile,
     * unlike a swap among the HPIconTextView arguments.
     */
    @NonNull
    public final HPTextView tvHeading;
    @NonNull
    public final HPRatingView ratingView;
    /**
     * The root view of the layout, taken from slot 0. RestaurantInfoBindingImpl clears its plain
     * tag right after this constructor returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Positional order is set by RestaurantInfoBindingImpl. Eight arguments share HPIconTextView,
     * so a misplaced one compiles and fills the wrong view.
     */
    protected RestaurantInfoBinding(final Object dataBindingComponent, final View root, final int localFieldCount, @NonNull final HPImageView ivImage, @NonNull final HPIconTextView tvTitle, @NonNull final HPIconTextView tvSubtitle, @NonNull final HPIconTextView tvImagesText, @NonNull final HPIconTextView tvRatingText, @NonNull final MaterialCardView materialCard, @NonNull final HPTextView tvHeading, @NonNull final HPRatingView ratingView, @NonNull final HPIconTextView ctaView, @NonNull final HPIconTextView btnPrimary, @NonNull final HPIconTextView iconTextSeventh, @NonNull final HPImageItemsView imageItemsView, @NonNull final ConstraintLayout rootLayout) {
        // The base class records root and localFieldCount first. In this document the Impl passes
        // 0, so no observable fields are tracked.
        super(dataBindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvImagesText = tvImagesText;
        this.tvRatingText = tvRatingText;
        this.tvHeading = tvHeading;
        this.ratingView = ratingView;
        this.ctaView = ctaView;
        this.btnPrimary = btnPrimary;
        // iconTextSeventh is the eleventh view argument but slot 1 in the Impl, so argument order
        // and slot order differ.
        this.iconTextSeventh = iconTextSeventh;
        this.imageItemsView = imageItemsView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static RestaurantInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // The default component is whatever was last set with DataBindingUtil.setDefaultComponent,
        // or null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RestaurantInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // Inflates LayoutIds.restaurantInfo, attaching it to root only when attachToRoot is true.
        // The result is returned as RestaurantInfoBinding.
        return ViewDataBinding.<RestaurantInfoBinding>inflateInternal(inflater, LayoutIds.restaurantInfo, root, attachToRoot, component);
    }
}
