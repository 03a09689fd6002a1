/*
 * Holds the single FragmentContainerView of a fragment-host layout, passed in by a subclass and
 * exposed as the final container field for fragment transactions to target.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView container;

    protected FragmentContainerBinding(Object component, View root, int localFieldCount,
        FragmentContainerView container) {
        super(component, root, localFieldCount);
        this.container = container;
    }

}
