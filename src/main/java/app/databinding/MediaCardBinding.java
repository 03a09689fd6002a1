/*
 * Binds a card layout with five id-mapped views in slots 1 to 5. The root ConstraintLayout is kept
 * in a field of its own because the superclass takes only the other five views. Construction maps
 * the views, casts them, clears the root's tag, registers the binding on the root and schedules a
 * first bind. After that only dirtyFlags changes.
 */
package app.databinding;

public class MediaCardBinding extends MediaItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(app.R.id.delete, 1);
        viewIds.put(app.R.id.deleteIcon, 2);
        viewIds.put(app.R.id.editIcon, 3);
        viewIds.put(app.R.id.retry, 4);
        viewIds.put(app.R.id.headerHmv, 5);
    }

    /**
     * Holds slot 0 of the mapped array, since no superclass parameter receives it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public MediaCardBinding(androidx.databinding.DataBindingComponent bindingComponent,
                            android.view.View root) {
        // Six slots: the root at 0 plus the five ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private MediaCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Argument order follows the superclass, not the slot numbers; the first view passed is
        // deleteIcon from slot 2.
        super(bindingComponent, root, 0
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
                , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[1]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
                , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[5]
        );
        // Assigned before setTag(null) so that the tag clear acts on the mapped root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks bit 0 dirty, then schedules a deferred executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for -1L and for 0x1L, false only after executeBindings.
            if (dirtyFlags != 0) {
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
        // Zero observed fields were registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
