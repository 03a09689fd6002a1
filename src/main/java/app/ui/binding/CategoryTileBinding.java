package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.melneren.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * DataBinding class for the category_tile layout
 *
 * Use inflate() to create an instance instead of the auto-generated constructor.
 */
public abstract class CategoryTileBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final ConstraintLayout cartWrapperCl;
    @NonNull
    public final HPTextView checkoutHtv;
    @NonNull
    public final ProgressBar checkoutProgress;
    @NonNull
    public final ConstraintLayout checkoutWrapperCl;
    @NonNull
    public final ConstraintLayout defaultPaymentMethodCl;
    @NonNull
    public final HPImageView imageView;
    @NonNull
    public final HPTextView defaultPaymentMethodSubTitleHtv;
    @NonNull
    public final HPTextView defaultPaymentMethodTitleHtv;
    @NonNull
    public final FrameLayout msgFl;
    @NonNull
    public final HPIconTextView msgHtv;

    /**
     * Twelve views in implementation cast order. headerImageView and previewImage get no field.
     */
    protected CategoryTileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , HPImageView headerImageView
            , HPTextView titleText
            , ProgressBar loadingBar
            , ConstraintLayout leftLayout
            , HPImageView previewImage
            , ConstraintLayout rightLayout
            , HPImageView icon
            , HPTextView subtitleText
            , HPTextView priceText
            , FrameLayout badgeLayout
            , HPIconTextView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartWrapperCl = rootLayout;
        this.checkoutHtv = titleText;
        this.checkoutProgress = loadingBar;
        this.checkoutWrapperCl = leftLayout;
        this.defaultPaymentMethodCl = rightLayout;
        // imageView holds the view passed as icon, not headerImageView or previewImage.
        this.imageView = icon;
        this.defaultPaymentMethodSubTitleHtv = subtitleText;
        this.defaultPaymentMethodTitleHtv = priceText;
        this.msgFl = badgeLayout;
        this.msgHtv = iconView;
    }

    @NonNull
    public static CategoryTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CategoryTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while category_tile maps to a CategoryTileBinding subclass.
        // Otherwise it throws ClassCastException.
        return (CategoryTileBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.category_tile, root, attachToRoot, component);
    }

}
