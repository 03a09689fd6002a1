/*
 * Connects list_action's list, logo, text and button to ListActionBinding. mapBindings collects
 * five slots, and the private constructor casts slots 1 to 4 into the base's parameters, clears
 * the root's tag, tags the root with this binding and invalidates. The rebind cycle is a single
 * dirty bit under the binding's lock, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

/**
 * Binds list_action to ListActionBinding: each view by its id, in the order of the base
 * constructor, with no variables.
 */
public class ListActionBindingImpl extends ListActionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 follow the base constructor's order: list, image, text, button.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdara.app.R.id.itemsList, 1);
        sViewsWithIds.put(com.evdara.app.R.id.logoImage, 2);
        sViewsWithIds.put(com.evdara.app.R.id.descText, 3);
        sViewsWithIds.put(com.evdara.app.R.id.actionButton, 4);
    }

    /**
     * -1 keeps the binding pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ListActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 5 is slot 0 plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // itemsList in slot 1 must be a RecyclerView and actionButton in slot 4 an HPButton, or
        // the casts fail.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPButton) bindings[4]
        );
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind sees every field set.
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
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole rebind: there are no bound expressions to apply.
            mDirtyFlags = 0;
        }
    }
}
