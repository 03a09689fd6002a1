/*
 * Wires image_text_5's views into ImageTextBinding5's fields. mapBindings fills a six-slot array,
 * and slots 1 to 5 go to the base constructor in the order sViewsWithIds numbers them. A single
 * dirty bit tracks whether a rebind is still owed: invalidateAll sets it and executeBindings
 * clears it.
 */
package app.databinding;

/**
 * Binds image_text_5 to ImageTextBinding5: each view by its id, in the order of the base constructor, with no
 * variables.
 */
public class ImageTextBinding5Impl extends ImageTextBinding5 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the casts in the private constructor. For example,
     * bottomSheetDragHandle in slot 1 is cast to HPImageView and size in slot 2 to
     * ConstraintLayout, so a view of another type under those ids fails the cast.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdara.app.R.id.bottomSheetDragHandle, 1);
        sViewsWithIds.put(com.evdara.app.R.id.size, 2);
        sViewsWithIds.put(com.evdara.app.R.id.container, 3);
        sViewsWithIds.put(com.evdara.app.R.id.imageIv, 4);
        sViewsWithIds.put(com.evdara.app.R.id.textTv, 5);
    }

    private long mDirtyFlags = -1;

    public ImageTextBinding5Impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 6 is slot 0 for the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ImageTextBinding5Impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
        );
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, after every field is set, so the first requested rebind sees a complete
        // binding.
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
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so clearing the flag is the whole pass.
            // After it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
