/*
 * Abstract binding that exposes one FragmentContainerView, which the protected constructor stores
 * for its subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding4 extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView container;

    /**
     * _localFieldCount is passed to ViewDataBinding, which sizes its list of observed fields with
     * it.
     */
    protected FragmentHostBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
