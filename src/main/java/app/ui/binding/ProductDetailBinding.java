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
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Exposes the product detail views. Subclasses resolve them from the inflated layout and pass them
 * in positional order.
 */
public abstract class ProductDetailBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final HPMediaView imageView;
    @NonNull
    public final HPImageView mediaView;
    @NonNull
    public final HPTextView priceText;
    @NonNull
    public final HPTextView ratingText;
    @NonNull
    public final HPTextView subtitleText;
    @NonNull
    public final HPTextView titleText;
    @NonNull
    public final HPTextView badgeText;
    @NonNull
    public final HPMediaView thumbnailView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Argument order is fixed by ProductDetailBindingImpl's super call. imageView takes an
     * HPMediaView while mediaView takes an HPImageView. Five HPTextView arguments share a type, so
     * swapping two still compiles and binds the wrong text.
     */
    protected ProductDetailBinding(final Object dataBindingComponent, final View root, final int localFieldCount, @NonNull final LottieAnimationView animationView, @NonNull final MaterialCardView priceView, @NonNull final HPMediaView imageView, @NonNull final ConstraintLayout productLayout, @NonNull final HPImageView mediaView, @NonNull final HPTextView priceText, @NonNull final HPTextView ratingText, @NonNull final HPTextView subtitleText, @NonNull final HPTextView titleText, @NonNull final ConstraintLayout topLayout, @NonNull final HPMediaView thumbnailView, @NonNull final ConstraintLayout contentLayout, @NonNull final HPTextView badgeText, @NonNull final ConstraintLayout rootLayout) {
        super(dataBindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.imageView = imageView;
        this.mediaView = mediaView;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.thumbnailView = thumbnailView;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.badgeText = badgeText;
    }

    @NonNull
    public static ProductDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // The layout is always LayoutIds.productDetail. With attachToRoot true and a non-null
        // root, the inflated view is added to root, as with LayoutInflater.
        return ViewDataBinding.<ProductDetailBinding>inflateInternal(inflater, LayoutIds.productDetail, root, attachToRoot, component);
    }
}
