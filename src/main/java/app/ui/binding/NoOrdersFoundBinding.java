package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the "no orders found" state that the order lists include. The layout is
 * reachable only through getRoot().
 */
public abstract class NoOrdersFoundBinding extends ViewDataBinding {

    protected NoOrdersFoundBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
