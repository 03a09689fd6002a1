/*
 * Holds two views of the order status layout, LayoutIds.viewHpOrderStatus: an HPIconTextView named
 * status and an HPTextView named iconText. Both are set once by the subclass constructor. The two
 * static inflate methods inflate that layout, and the short form uses DataBindingUtil's default
 * component.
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
 * Exposes a single HPIconTextView, the order status of view_hp_order_status.
 */
public abstract class TagBinding extends ViewDataBinding {

    /**
     * Set from the constructor argument that follows status.
     */
    @NonNull
    public final HPTextView iconText;

    @NonNull
    public final HPIconTextView status;

    /**
     * status comes first and iconText second. Their types differ, so swapping them fails to
     * compile.
     */
    protected TagBinding(final Object dataBindingComponent, final View root, final int localFieldCount, @NonNull final HPIconTextView status
            , HPTextView iconText) {
        // The base class records root and localFieldCount before the fields are set.
        super(dataBindingComponent, root, localFieldCount);
        this.iconText = iconText;
        this.status = status;
    }


    @NonNull
    public static TagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates LayoutIds.viewHpOrderStatus into root, attaching it only when attachToRoot is
        // true. The result is returned as TagBinding.
        return ViewDataBinding.<TagBinding>inflateInternal(inflater, LayoutIds.viewHpOrderStatus, root, attachToRoot, component);
    }
}
