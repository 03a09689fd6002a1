package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.melneren.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Holds the delivery products pop-up (GarreLiaProductsPopup) and exposes headerIcon, closeButton,
 * itemsContainer, headerHtv, primaryButton and root. Finding the views is left to the subclass.
 */
public abstract class DeliveryDetailBinding extends ViewDataBinding {
    @NonNull
    public final HPImageView headerIcon;

    @NonNull
    public final HPImageView closeButton;

    @NonNull
    public final LinearLayout itemsContainer;

    @NonNull
    public final HPTextView headerHtv;

    @NonNull
    public final ConstraintLayout primaryButton;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Callers must pass arguments in exactly this order. closeButton and headerIcon are both
     * HPImageView, so swapping them still compiles but attaches each field to the other view.
     */
    protected DeliveryDetailBinding(Object _bindingComponent, View _root,
       int _localFieldCount, HPImageView closeButton, LinearLayout itemsContainer,
       NestedScrollView scrollView, ConstraintLayout layout, HPTextView headerHtv,
       HPImageView headerIcon, View separator, Barrier barrier, ConstraintLayout rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.itemsContainer = itemsContainer;
        this.headerHtv = headerHtv;
        this.headerIcon = headerIcon;
        this.primaryButton = layout;
        // root is the ConstraintLayout passed as rootView. It is a separate field from the View
        // handed to the superclass.
        this.root = rootView;
    }

    @NonNull
    public static DeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static DeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // Inflates LayoutIds.deliveryDetail. When attachToRoot is true, the new view is added to
        // root.
        return inflateInternal(inflater, LayoutIds.deliveryDetail, root, attachToRoot, component);
    }
}
