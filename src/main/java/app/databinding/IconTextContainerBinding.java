/*
 * Binding base for the item_icon_text_container layout, exposing its icon and its ConstraintLayout
 * as rootLayout. A subclass passes the mapped views to the constructor, and the static inflate
 * methods inflate the layout and return the matching binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class IconTextContainerBinding extends ViewDataBinding {
    @NonNull
    public final HPIconTextView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * rootLayout is taken from the constraintLayout argument; dividerView, space and footerView
     * are accepted but not stored.
     */
    protected IconTextContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       View dividerView, Space space, ConstraintLayout constraintLayout,
                                       HPIconTextView iconView, View footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = constraintLayout;
        this.iconView = iconView;
    }

    /**
     * Delegates to the overload below with the default binding component.
     */
    @NonNull
    public static IconTextContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IconTextContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // inflateInternal both inflates item_icon_text_container and creates its binding, so the
        // returned fields point into the new view tree.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_icon_text_container, root, attachToRoot, component);
    }
}
