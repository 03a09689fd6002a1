/*
 * Maps the icon row's seven id-bearing views, plus its root, into IconRowBinding2's fields. It
 * then runs the usual dirty-flag cycle: dirty on construction, a scheduled rebind, and a reset
 * that updates no view.
 */
package app.databinding;

/**
 * Binds icon_row to IconRowBinding2: each view by its id, in the order of the base constructor, with no
 * variables.
 */
public class IconRowBinding2Impl extends IconRowBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7 match the first seven super arguments, in order.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdara.app.R.id.leftImage, 1);
        sViewsWithIds.put(com.evdara.app.R.id.leftIcon, 2);
        sViewsWithIds.put(com.evdara.app.R.id.centerImage, 3);
        sViewsWithIds.put(com.evdara.app.R.id.frameContainer, 4);
        sViewsWithIds.put(com.evdara.app.R.id.rightIcon, 5);
        sViewsWithIds.put(com.evdara.app.R.id.rowLayout, 6);
        sViewsWithIds.put(com.evdara.app.R.id.trailingIcon, 7);
    }

    private long mDirtyFlags = -1;

    public IconRowBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 8 slots: the root at 0 plus seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private IconRowBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The root in slot 0 is passed last as a ConstraintLayout, so the layout's root must be
        // one or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        ((android.view.View) bindings[0]).setTag(null);
        // Attaches this binding to the root once its plain tag has been cleared.
        setRootTag(root);
        // Last step, so the scheduled rebind sees every field.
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
            // Nonzero from construction until the first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses any variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes a rebind; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
