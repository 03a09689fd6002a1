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
    public final ConstraintLayout rootLayout;
    @NonNull
    public final HPTextView titleText;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ConstraintLayout leftLayout;
    @NonNull
    public final ConstraintLayout rightLayout;
    @NonNull
    public final HPImageView imageView;
    @NonNull
    public final HPTextView subtitleText;
    @NonNull
    public final HPTextView priceText;
    @NonNull
    public final FrameLayout badgeLayout;
    @NonNull
    public final HPIconTextView iconView;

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
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.loadingBar = loadingBar;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        // imageView holds the view passed as icon, not headerImageView or previewImage.
        this.imageView = icon;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.badgeLayout = badgeLayout;
        this.iconView = iconView;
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
