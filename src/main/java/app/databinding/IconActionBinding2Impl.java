/*
 * Maps the icon action layout's nine id-bearing views into the fields of IconActionBinding2,
 * passing them to the base constructor in slot order. No variables or observables are carried, so
 * the methods only set, report and clear one dirty flag.
 */
package app.databinding;

/**
 * Binds icon_action_2 to IconActionBinding2: each view by its id, in the order of the base constructor, with no
 * variables.
 */
public class IconActionBinding2Impl extends IconActionBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 follow the super call's argument order: slot 1 goes to the first argument and
     * slot 9 to the last.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdara.app.R.id.tvItemScoreIcon, 1);
        sViewsWithIds.put(com.evdara.app.R.id.AtomIconTextView, 2);
        sViewsWithIds.put(com.evdara.app.R.id.otpTimer, 3);
        sViewsWithIds.put(com.evdara.app.R.id.isReorderView, 4);
        sViewsWithIds.put(com.evdara.app.R.id.button, 5);
        sViewsWithIds.put(com.evdara.app.R.id.lineRight, 6);
        sViewsWithIds.put(com.evdara.app.R.id.lineCenter, 7);
        sViewsWithIds.put(com.evdara.app.R.id.lineLeft, 8);
        sViewsWithIds.put(com.evdara.app.R.id.imageLayout, 9);
    }

    private long mDirtyFlags = -1;

    public IconActionBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 10 = the root at slot 0 plus nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private IconActionBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction fails with
        // ClassCastException. For example, slot 6 (lineRight) must be a ConstraintLayout.
        super(bindingComponent, root, 0
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
        );
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after all fields and tags are set, so the first scheduled rebind works on a
        // complete binding.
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
        // Refuses every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag set in invalidateAll; nothing else is evaluated.
            mDirtyFlags = 0;
        }
    }
}
