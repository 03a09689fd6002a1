/*
 * Exposes six views of a banner item as public final fields: two content layouts, two image views
 * and two shimmer layouts. Instances are created by inflating or binding the
 * adaper_item_hp_exigency_banner layout. A concrete subclass supplies the views through the
 * protected constructor. The static inflate overloads fall through to one call to inflateInternal,
 * and bind goes through the default component.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.facebook.shimmer.ShimmerFrameLayout;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
/**
 * Binding base of ShimmerBinding2. The concrete subclass passes in its views.
 */
public abstract class ShimmerLoaderBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentCl;

    @NonNull
    public final HPImageView imageView;

    @NonNull
    public final ShimmerFrameLayout shimmerSfl;

    @NonNull
    public final HPImageView placeholderImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    protected ShimmerLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HPImageView placeholderImage
            , ConstraintLayout contentLayout
            , ShimmerFrameLayout shimmerLayout
            , ConstraintLayout contentCl
            , HPImageView imageView
            , ShimmerFrameLayout shimmerSfl) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned by name, but the parameter order differs from the field order:
        // placeholderImage, contentLayout and shimmerLayout come first, then contentCl, imageView
        // and shimmerSfl. Since the pairs share types, a subclass passing them in field order
        // would compile and swap the views.
        this.contentCl = contentCl;
        this.imageView = imageView;
        this.shimmerSfl = shimmerSfl;
        this.placeholderImage = placeholderImage;
        this.contentLayout = contentLayout;
        this.shimmerLayout = shimmerLayout;
    }

    @NonNull
    public static ShimmerLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShimmerLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with the exigency banner layout and the given
        // component.
        return ViewDataBinding.<ShimmerLoaderBinding>inflateInternal(inflater, app.R.layout.adaper_item_hp_exigency_banner, root, attachToRoot, component);
    }

    @NonNull
    public static ShimmerLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Not attached to any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerLoaderBinding bind(@NonNull View view) {
        // The cast holds only if the library maps this layout to a ShimmerLoaderBinding subclass.
        return (ShimmerLoaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.adaper_item_hp_exigency_banner);
    }
}
