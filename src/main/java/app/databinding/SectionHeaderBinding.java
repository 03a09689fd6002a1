/*
 * Binds a row layout with a ConstraintLayout root and four id-mapped views, all five passed to the
 * superclass from a 5-slot array. The root reaches the superclass as rowLayout, which is untagged
 * before setRootTag stores this binding. dirtyFlags, locked on the instance, is the only state.
 */
package app.databinding;

public class SectionHeaderBinding extends DividerRowBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 4 must match the casts below; for example, textSeparator at slot 3 is cast to a
     * plain View.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(app.R.id.label, 1);
        viewIds.put(app.R.id.label2, 2);
        viewIds.put(app.R.id.textSeparator, 3);
        viewIds.put(app.R.id.textTv, 4);
    }

    private long dirtyFlags = -1L;

    public SectionHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                android.view.View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private SectionHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Superclass order: the root is first, then label2 from slot 2 before label from slot 1.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[1]
                , (android.view.View) bindings[3]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
        );
        // Clears the root's mapping tag once the root is stored in rowLayout.
        this.rowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit, then schedules a deferred bind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // True until executeBindings resets the flags to 0.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observed fields exist.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags is all a bind does.
            this.dirtyFlags = 0;
        }
    }

}
