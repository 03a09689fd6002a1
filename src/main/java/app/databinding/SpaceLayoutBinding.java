/*
 * Base binding for a spacing layout that keeps a single view, rootLayout. The subclass constructor
 * supplies every found view, and the base ViewDataBinding stores the root and binding component.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class SpaceLayoutBinding extends ViewDataBinding {


    public final ConstraintLayout rootLayout;

    /**
     * Arguments are positional.
     */
    protected SpaceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Space verticalSpace, Space space, ConstraintLayout constraintLayout, HPImageView imageTextView, HPTextView deleteButton, ConstraintLayout commonB1H, HPIconTextView iconTextView, View designText) {
        super(_bindingComponent, _root, _localFieldCount);
        // rootLayout is filled from the constraintLayout argument, not from the root view passed
        // as _root.
        this.rootLayout = constraintLayout;
    }

}
