/*
 * Holds typed views of the product thumbnail layout, LayoutIds.productThumb: two
 * ConstraintLayouts, a close image and a rounded icon. A subclass passes five views in order to
 * the protected constructor, which keeps four of them in final fields. The static inflate methods
 * inflate the layout, and the three-argument form uses DataBindingUtil's default component.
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
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

/**
 * Exposes the views of the full-screen pop-up (HPFullScreenPopup): two ConstraintLayouts and two image views.
 */
public abstract class ProductThumbBinding extends ViewDataBinding {

    /**
     * actionButton is a ConstraintLayout, not a button widget, and it is the first constructor
     * argument.
     */
    @NonNull
    public final ConstraintLayout actionButton;
    @NonNull
    public final HPImageView closeButton;
    /**
     * iconView is an HPRoundedImageView while closeButton is an HPImageView. Because the types
     * differ, swapping those two arguments fails to compile.
     */
    @NonNull
    public final HPRoundedImageView iconView;
    @NonNull
    public final ConstraintLayout wrapperCl;

    /**
     * Order matches ViewHpFullScreenPopUpBinding's super call. Three ConstraintLayout arguments share a
     * type, so swapping any two still compiles.
     */
    protected ProductThumbBinding(final Object dataBindingComponent, final View root, final int localFieldCount, @NonNull final ConstraintLayout actionButton, @NonNull final ConstraintLayout productLayout, @NonNull final HPImageView closeButton, @NonNull final HPRoundedImageView iconView, @NonNull final ConstraintLayout wrapperCl) {
        // The base class records root and localFieldCount before the fields are assigned.
        super(dataBindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.wrapperCl = wrapperCl;
    }

    @NonNull
    public static ProductThumbBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // The default component is whatever was last given to DataBindingUtil.setDefaultComponent,
        // or null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductThumbBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // Inflates LayoutIds.productThumb into root, attaching it only when attachToRoot is true.
        // The binding created for the layout must extend ProductThumbBinding.
        return ViewDataBinding.<ProductThumbBinding>inflateInternal(inflater, LayoutIds.productThumb, root, attachToRoot, component);
    }
}
