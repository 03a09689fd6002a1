/*
 * Binds the single-icon layout and exposes its icon view as iconText. An instance is created
 * through inflate on LayoutIds.icon, and the subclass constructor supplies the found views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

import res.LayoutIds;

public abstract class IconBinding extends ViewDataBinding {
    public final HPIconTextView iconText;



    /**
     * The arguments are positional: the container comes first and the icon view second.
     */
    protected IconBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, HPIconTextView begi) {
        super(_bindingComponent, _root, _localFieldCount);
        // iconText comes from the argument named begi, the second view parameter. The
        // constraintLayout argument is not kept in a field.
        this.iconText = begi;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless one was set.
     */
    public static IconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Returns the binding the data binding library associates with the inflated icon layout.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.icon, root, attachToRoot, component);
    }

}
