/*
 * Turns an inflated grid_item tree into its typed binding. mapBindings fills a 14-slot array, with
 * the root at 0 and the id-mapped views at 1 to 13. The private constructor casts each slot to the
 * type the base constructor expects. After tagging the root, it schedules one pass, and that pass
 * only clears the dirty flag.
 */
package app.databinding;

/**
 * Binds grid_item to GridItemBinding: each view by its id, in the order of the base constructor, with no
 * variables. The ids are the ticket card's, which WelveLiaTicketItemWidget looks up, paired with the
 * base's views by type and order.
 */
public class GridItemBindingImpl extends GridItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to a slot. A slot number here must equal the bindings index that is cast for
     * the matching base constructor parameter.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdara.app.R.id.tagContainer, 1);
        sViewsWithIds.put(com.evdara.app.R.id.seeDetailsContainer, 2);
        sViewsWithIds.put(com.evdara.app.R.id.productImagesView, 3);
        sViewsWithIds.put(com.evdara.app.R.id.tagText, 4);
        sViewsWithIds.put(com.evdara.app.R.id.topDivider, 5);
        sViewsWithIds.put(com.evdara.app.R.id.bottomDivider, 6);
        sViewsWithIds.put(com.evdara.app.R.id.ticketNumberText, 7);
        sViewsWithIds.put(com.evdara.app.R.id.dateText, 8);
        sViewsWithIds.put(com.evdara.app.R.id.itemCountText, 9);
        sViewsWithIds.put(com.evdara.app.R.id.refundNoteText, 10);
        sViewsWithIds.put(com.evdara.app.R.id.seeDetailsText, 11);
        sViewsWithIds.put(com.evdara.app.R.id.totalPriceText, 12);
        sViewsWithIds.put(com.evdara.app.R.id.totalPriceValue, 13);
    }

    /**
     * A value of -1 sets all bits, so the binding reads as pending even before invalidateAll
     * narrows the flag to 1.
     */
    private long mDirtyFlags = -1;

    public GridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The size 14 is slot 0 for the root plus one slot for each of the thirteen ids in the
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private GridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each cast is checked at run time, so a view with a mapped id but a different type makes
        // construction throw ClassCastException. An id absent from the tree leaves its slot null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.elsavo.app.hpuikit.organism.HPImageItemsView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[13]
        );
        ((android.view.View) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0 for the single pass, and requestRebind schedules it instead of running it
            // inline.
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
        // Reports every variable id as unknown, so a caller's setVariable gets false and nothing
        // is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
