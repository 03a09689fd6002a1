/*
 * Binds LayoutIds.button with no variables or observed fields. The public constructor maps the
 * root and two views with ids into a three-slot array. The private one hands them to
 * ButtonBinding, tags the root and calls invalidateAll. One dirty flag is set to 1 by
 * invalidateAll and to 0 by executeBindings, both under the instance lock, and hasPendingBindings
 * reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.melneren.ViewIds;

public class ButtonBindingImpl extends ButtonBinding {

    // This layout has no included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps the ids of the bound views to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 0 belongs to the root, so action_button goes to bindings[1] (acceptItemHbtn) and
        // progress_bar goes to bindings[2] (acceptItemProgress).
        sViewsWithIds.put(ViewIds.action_button, 1);
        sViewsWithIds.put(ViewIds.progress_bar, 2);

    }
    // Non-zero while a rebind is pending
    private long mDirtyFlags = -1;
    public ButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.elsavo.app.hpuikit.atom.HPButton) bindings[1], (android.widget.ProgressBar) bindings[2]);
        // acceptItemCl is the field set from bindings[0], the root view.
        this.acceptItemCl.setTag(null);
        // setRootTag stores this binding on root so that DataBindingUtil.getBinding can find it
        // from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after construction the flag is 1, so this returns true; once
            // executeBindings has run it is 0 and this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
