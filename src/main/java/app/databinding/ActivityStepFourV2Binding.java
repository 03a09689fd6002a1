/*
 * Binds the onboarding terms step to the views of CheckoutButtonBinding. sViewsWithIds gives each
 * view id a slot, mapBindings fills seven slots with the root in slot 0, and the constructor hands
 * slots 1 to 6 to the base class in order.
 */
package app.databinding;

/**
 * Binding for activity_step_four_v2 (the onboarding terms step): the views of CheckoutButtonBinding
 * by id, with no variables.
 */
public class ActivityStepFourV2Binding extends CheckoutButtonBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here must match the casts in the constructor. For example, checkBox is
        // slot 1 and becomes the CheckBox argument, and container is slot 2 and is cast to
        // LinearLayout.
        sViewsWithIds.put(com.evdara.app.R.id.checkBox, 1);
        sViewsWithIds.put(com.evdara.app.R.id.container, 2);
        sViewsWithIds.put(com.evdara.app.R.id.button, 3);
        sViewsWithIds.put(com.evdara.app.R.id.subtitleText, 4);
        sViewsWithIds.put(com.evdara.app.R.id.label, 5);
        sViewsWithIds.put(com.evdara.app.R.id.titleText, 6);
    }

    private long mDirtyFlags = -1;

    public ActivityStepFourV2Binding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 7 is the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityStepFourV2Binding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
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
        // Returns false for every id, so any attempt to set a variable is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to write into the views; a rebind only resets the
            // flag.
            mDirtyFlags = 0;
        }
    }
}
