/*
 * Holds the single FragmentContainerView of its layout in a final field that the protected
 * constructor sets once, after passing the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding2 extends ViewDataBinding {

    public final FragmentContainerView container;

    protected FragmentContainerBinding2(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        FragmentContainerView container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
