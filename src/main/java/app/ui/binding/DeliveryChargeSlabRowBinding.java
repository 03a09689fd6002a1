/*
 * Declares the binding type for a delivery-charge slab row. It holds the row's icon-text and slab
 * text views and inflates the layout named LayoutIds.deliveryChargeInfoRow through the data
 * binding library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.melneren.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding of one delivery-charge row: the slab and the charge for it.
 */
public abstract class DeliveryChargeSlabRowBinding extends ViewDataBinding {
    @NonNull
    public final HPIconTextView iconText;

    @NonNull
    public final HPTextView slabHtv;

    /**
     * Protected: a concrete binding for the layout finds the two views and passes them here, and
     * they stay fixed for the binding's life.
     */
    protected DeliveryChargeSlabRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HPIconTextView iconText, HPTextView slabHtv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconText = iconText;
        this.slabHtv = slabHtv;
    }

    @NonNull
    public static DeliveryChargeSlabRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeliveryChargeSlabRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DeliveryChargeSlabRowBinding>inflateInternal(inflater,
                LayoutIds.deliveryChargeInfoRow, root, attachToRoot, component);
    }
}
