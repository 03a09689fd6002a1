/*
 * Maps nine views of a card layout by id into fixed slots 1 to 9 and hands them to
 * CardActionsBinding's constructor, with the root in slot 0. There are no variables or observed
 * fields, so after construction each bind pass only clears the dirty flag.
 */
package app.databinding;

/**
 * Binds card_actions_layout to CardActionsBinding: each view by its id, in the order of the base constructor, with no
 * variables.
 */
public class CardActionsBindingImpl extends CardActionsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot in the mapped array that the constructor reads and casts; an id's
        // slot must match the cast type at that position, or construction fails with a
        // ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdara.app.R.id.cardView, 1);
        sViewsWithIds.put(com.evdara.app.R.id.thumbnail, 2);
        sViewsWithIds.put(com.evdara.app.R.id.actionsContainer, 3);
        sViewsWithIds.put(com.evdara.app.R.id.leftIcon, 4);
        sViewsWithIds.put(com.evdara.app.R.id.startIcon, 5);
        sViewsWithIds.put(com.evdara.app.R.id.rightIcon, 6);
        sViewsWithIds.put(com.evdara.app.R.id.subtitleHitv, 7);
        sViewsWithIds.put(com.evdara.app.R.id.titleHitv, 8);
        sViewsWithIds.put(com.evdara.app.R.id.tvPriceText, 9);
    }

    private long mDirtyFlags = -1;

    public CardActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The count must be at least 10 so that every mapped slot, up to 9, fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CardActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Six slots (4 to 9) are HPIconTextViews, so swapping two of their ids in the map still
        // compiles and hands the base class the wrong view.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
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
        // Returns false, so no variable id is accepted; this differs from the root-only bindings,
        // which report true.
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
