/*
 * Abstract binding for the cart item layout. The protected constructor stores five mapped views as
 * public final fields, and the static inflate methods inflate LayoutIds.cartItem through
 * ViewDataBinding.inflateInternal, letting the data binding library pick the concrete subclass.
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

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import app.melneren.LayoutIds;

/**
 * Views of the announcement banner (AnnouncementView): its container, title, left image, subtitle
 * (priceView) and right icon (badgeView).
 */
public abstract class CartItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout announcementContainer;

    @NonNull
    public final HPIconTextView titleView;

    @NonNull
    public final HPImageView leftHiv;

    @NonNull
    public final HPIconTextView priceView;

    @NonNull
    public final HPImageView badgeView;

    /**
     * Views arrive in a fixed order from the subclass: titleView and priceView share
     * HPIconTextView, and leftHiv and badgeView share HPImageView, so swapping either pair still
     * compiles.
     */
    protected CartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout announcementContainer, HPIconTextView titleView, HPImageView leftHiv,
            HPIconTextView priceView, HPImageView badgeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.announcementContainer = announcementContainer;
        this.titleView = titleView;
        this.leftHiv = leftHiv;
        this.priceView = priceView;
        this.badgeView = badgeView;
    }

    /**
     * Uses the default DataBindingComponent; with a null root the inflated view gets no parent
     * layout params and attachToRoot is ignored.
     */
    @NonNull
    public static CartItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static CartItemBinding inflateWithComponent(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The unchecked cast relies on the binding created for this layout being a
        // CartItemBinding.
        return ViewDataBinding.<CartItemBinding>inflateInternal(
                inflater,
                LayoutIds.cartItem,
                root,
                attachToRoot,
                component);
    }
}
