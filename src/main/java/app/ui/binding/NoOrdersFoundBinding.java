package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPButton;

/**
 * Binding base of the "no orders found" state that the order lists include: its action button
 * (start ordering) and the root.
 */
public abstract class NoOrdersFoundBinding extends ViewDataBinding {

    public final HPButton actionButton;

    protected NoOrdersFoundBinding(Object _bindingComponent, View _root, int _localFieldCount, HPButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
}
