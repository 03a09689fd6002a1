/*
 * Binds a row of three icon views followed by a divider view, each exposed as a public final
 * field. inflate creates the row from LayoutIds.icon_row, and a subclass constructor supplies the
 * found views in declared order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

import res.LayoutIds;

public abstract class IconRowBinding extends ViewDataBinding {
    public final HPIconTextView iconFirst;
    public final HPIconTextView iconSecond;
    public final HPIconTextView iconThird;
    public final View divider;

    /**
     * Views are matched by position. The three icon arguments share a type, so passing them out of
     * order still compiles but would swap which field points at which icon.
     */
    protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount, HPIconTextView iconFirst, HPIconTextView iconSecond, HPIconTextView iconThird, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.divider = divider;
    }

    /**
     * Delegates with DataBindingUtil's default component, which may be null.
     */
    public static IconRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IconRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the icon row resource; with attachToRoot set to true, the row is added to root.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.icon_row, root, attachToRoot, component);
    }

}
