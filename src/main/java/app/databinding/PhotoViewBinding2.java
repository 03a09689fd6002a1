/*
 * Binds a layout holding a root ConstraintLayout and one photo view, with nothing bound to it.
 * mDirtyFlags only tracks whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

public class PhotoViewBinding2 extends PhotoViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * -1 means pending from construction. invalidateAll sets 1, and executeBindings clears it to
     * 0.
     */
    private long mDirtyFlags = -1;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.res.ViewIds.photoView, 1);
    }
    public PhotoViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the root and 1 for the photoView id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    private PhotoViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 goes to the superclass first, and the photo view from slot 1
        // second.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
        );
        // rootLayout is the superclass field filled from slot 0. Clearing its tag removes the
        // lookup marker left from mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass once setup is complete.
        invalidateAll();
    }

}
