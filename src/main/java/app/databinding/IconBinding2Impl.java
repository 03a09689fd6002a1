/*
 * Binds one HPIconTextView, found by iconView, as IconBinding2's only view field and keeps a
 * single dirty flag for data binding's rebind cycle.
 */
package app.databinding;

/**
 * Binds icon to IconBinding2: each view by its id, in the order of the base constructor, with no
 * variables.
 */
public class IconBinding2Impl extends IconBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // iconView takes slot 1; slot 0 is the root.
        sViewsWithIds.put(com.evdara.app.R.id.iconView, 1);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 1.
     */
    private long mDirtyFlags = -1;

    public IconBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 2 slots: the root and the icon view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private IconBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[1]
        );
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, once the field and the root tag are in place.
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
        // Every id is refused and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, as there is nothing to bind.
            mDirtyFlags = 0;
        }
    }
}
