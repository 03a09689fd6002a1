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
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

/**
 * Exposes the product thumbnail views: two ConstraintLayouts and two image views.
 */
public abstract class ProductThumbBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final HPImageView imageView;
    @NonNull
    public final HPRoundedImageView roundedImageView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Order matches ProductThumbBindingImpl's super call. Three ConstraintLayout arguments share a
     * type, so swapping any two still compiles.
     */
    protected ProductThumbBinding(final Object dataBindingComponent, final View root, final int localFieldCount, @NonNull final ConstraintLayout contentLayout, @NonNull final ConstraintLayout productLayout, @NonNull final HPImageView imageView, @NonNull final HPRoundedImageView roundedImageView, @NonNull final ConstraintLayout rootLayout) {
        super(dataBindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.roundedImageView = roundedImageView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ProductThumbBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Passes through DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductThumbBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // Inflates LayoutIds.productThumb. attachToRoot follows the LayoutInflater rules.
        return ViewDataBinding.<ProductThumbBinding>inflateInternal(inflater, LayoutIds.productThumb, root, attachToRoot, component);
    }
}
