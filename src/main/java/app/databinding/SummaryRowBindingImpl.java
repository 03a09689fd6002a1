/*
 * Connects an inflated summary row to its base binding. The static table maps eight view ids to
 * slots 1 to 8, mapBindings fills a nine-slot array with the root in slot 0, and the private
 * constructor hands slots 1 to 8 to the base class. With no variables or observed fields, the
 * dirty flag is the only state: invalidateAll sets it and schedules a rebind, and executeBindings
 * just clears it.
 */
package app.databinding;

/**
 * Binds summary_row_layout to SummaryRowBinding: each view by its id, in the order of the base constructor, with no
 * variables.
 */
public class SummaryRowBindingImpl extends SummaryRowBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the casts in the private constructor, because mapBindings puts
     * the view with each id at its slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdara.app.R.id.rootLayout, 1);
        sViewsWithIds.put(com.evdara.app.R.id.iconView, 2);
        sViewsWithIds.put(com.evdara.app.R.id.imageView, 3);
        sViewsWithIds.put(com.evdara.app.R.id.labelText, 4);
        sViewsWithIds.put(com.evdara.app.R.id.footerLayout, 5);
        sViewsWithIds.put(com.evdara.app.R.id.rootCard, 6);
        sViewsWithIds.put(com.evdara.app.R.id.categoryCl, 7);
        sViewsWithIds.put(com.evdara.app.R.id.categoryHtv, 8);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public SummaryRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 9 is the array size: slot 0 for the root plus one slot per id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SummaryRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8]
        );
        ((android.view.View) bindings[0]).setTag(null);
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
