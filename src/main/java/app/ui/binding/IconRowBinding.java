/*
 * Declares four typed handles for the icon row layout and two inflate entry points.
 * IconRowBindingImpl passes the root and three mapped views, and each is kept in a field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import app.melneren.LayoutIds;

public abstract class IconRowBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    /**
     * Filled from bindings[3], the row_icon view.
     */
    public final HPIconTextView firstIcon;
    public final HPIconTextView secondIcon;
    public final HPImageView imageView;

    protected IconRowBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout root1
        , HPIconTextView firstIcon
        , HPIconTextView secondIcon
        , HPImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        // The field root takes root1, the ConstraintLayout. The View parameter of the same name
        // goes only to the superclass.
        this.root = root1;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.imageView = imageView;
    }

    public static IconRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IconRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
            // The cast throws ClassCastException unless LayoutIds.icon_row's generated binding
            // extends IconRowBinding.
            return (IconRowBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.icon_row,
                root, attachToRoot, component);
    }
}
