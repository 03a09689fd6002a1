/*
 * Base type for a binding with no view fields; its constructor only hands the component, root and
 * local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

    protected ContainerBinding(final Object dataBindingComponent, final View root, final int localFieldCount) {
        super(dataBindingComponent, root, localFieldCount);
    }
}
