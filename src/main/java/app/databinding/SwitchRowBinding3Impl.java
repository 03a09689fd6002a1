/*
 * Connects an inflated switch row to its base binding by looking up three views by id and passing
 * them to the base constructor, with the root kept in slot 0. No variables or observed fields
 * exist, so each rebind only clears the dirty flag that invalidateAll set.
 */
package app.databinding;

/**
 * Binds switch_row to SwitchRowBinding3: each view by its id, in the order of the base constructor, with no
 * variables.
 */
public class SwitchRowBinding3Impl extends SwitchRowBinding3 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdara.app.R.id.rootLayout, 1);
        sViewsWithIds.put(com.evdara.app.R.id.switchControl, 2);
        sViewsWithIds.put(com.evdara.app.R.id.iconView, 3);
    }

    private long mDirtyFlags = -1;

    public SwitchRowBinding3Impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Array size 4 covers the root at slot 0 and the three ids mapped to slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SwitchRowBinding3Impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
        );
        ((android.view.View) bindings[0]).setTag(null);
        // Registers this binding as the root's tag so the framework can return it for that view
        // later. The setTag(null) just before clears the tag that mapBindings read.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
