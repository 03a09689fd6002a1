/*
 * Binds item_info's nine ids to ItemInfoBinding. The public constructor collects a ten-slot array
 * with mapBindings, and the private one passes slots 1 to 9 to the base in order, clears the
 * root's tag, then tags the root with this binding. The state shared by the remaining methods is a
 * single dirty bit guarded by the binding's lock.
 */
package app.databinding;

/**
 * Binds item_info to ItemInfoBinding: each view by its id, in the order of the base constructor, with no
 * variables.
 */
public class ItemInfoBindingImpl extends ItemInfoBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run 1 to 9 in the order the base constructor takes its views. Renumbering one entry
     * means changing its cast below as well.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdara.app.R.id.bottomSheetDragHandle, 1);
        sViewsWithIds.put(com.evdara.app.R.id.subTitle, 2);
        sViewsWithIds.put(com.evdara.app.R.id.size, 3);
        sViewsWithIds.put(com.evdara.app.R.id.totalTop, 4);
        sViewsWithIds.put(com.evdara.app.R.id.subTitleText, 5);
        sViewsWithIds.put(com.evdara.app.R.id.image, 6);
        sViewsWithIds.put(com.evdara.app.R.id.subtitleHtv, 7);
        sViewsWithIds.put(com.evdara.app.R.id.timestampHtv, 8);
        sViewsWithIds.put(com.evdara.app.R.id.titleHtv, 9);
    }

    /**
     * -1 marks the binding pending before its first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ItemInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 10 is slot 0 plus the nine ids; an added id needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // For example, bottomSheetDragHandle in slot 1 is cast to ConstraintLayout, while subTitle
        // in slot 2 is cast to HPImageView. Each cast follows the base parameter, not the id's
        // name.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9]
        );
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind once the fields are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Hands off to the rebind scheduler; the flag is already 1 when it asks.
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
        // No variables exist, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is all the pass does, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
}
