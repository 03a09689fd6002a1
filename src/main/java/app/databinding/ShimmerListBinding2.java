/*
 * Binds a list-and-shimmer layout whose ids occupy slots 2 to 10 of an 11-slot array. The root
 * ConstraintLayout at slot 0 and a LinearLayout at slot 1 are held in fields here rather than in
 * the superclass, and the superclass receives slots 2 to 10. Both held views are untagged after
 * mapping. dirtyFlags, guarded by the instance lock, then drives hasPendingBindings.
 */
package app.databinding;

public class ShimmerListBinding2 extends ShimmerListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Starts at slot 2 because slots 0 and 1 are filled from binding tags, not from ids.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(app.R.id.container, 2);
        viewIds.put(app.R.id.empty, 3);
        viewIds.put(app.R.id.px_addon_separator, 4);
        viewIds.put(app.R.id.mParent, 5);
        viewIds.put(app.R.id.actionIcon, 6);
        viewIds.put(app.R.id.contentCl, 7);
        viewIds.put(app.R.id.list, 8);
        viewIds.put(app.R.id.mediaHmv, 9);
        viewIds.put(app.R.id.shimmerSfl, 10);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 1 of the mapped array; like the root, no superclass parameter receives it.
     */
    private final android.widget.LinearLayout listLayout;

    private long dirtyFlags = -1L;

    public ShimmerListBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                               android.view.View root) {
        // Eleven slots: two tag-found views plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    private ShimmerListBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Passes slots 2 to 10 in superclass order, so the first argument is the RecyclerView
        // mapped from empty at slot 3.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.view.View) bindings[4]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[9]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both tagged views are cast and then untagged, since each was located through its tag.
        this.listLayout = (android.widget.LinearLayout) bindings[1];
        this.listLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Puts only bit 0 in the pending state.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Any nonzero value, including the initial -1L, means a bind is due.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as handled while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags; no view is updated.
            this.dirtyFlags = 0;
        }
    }

}
