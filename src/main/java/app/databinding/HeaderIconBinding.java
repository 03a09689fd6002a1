/*
 * Binds a small layout made of a root layout and one icon view found by the tab_htv id. It binds
 * no data, and a dirty flag is its only state.
 */
package app.databinding;

import android.view.View;

public class HeaderIconBinding extends SummaryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * -1 makes the binding pending from the start. invalidateAll later sets 1, and executeBindings
     * sets 0.
     */
    private long mDirtyFlags = -1;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.R.id.tab_htv, 1);
    }
    public HeaderIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Array length 2: slot 0 for the root and slot 1 for tab_htv.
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
    private HeaderIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon from slot 1 and the root from slot 0 are cast and stored by the superclass. A
        // view of another type at either slot fails its cast during construction.
        super(bindingComponent, root, 0
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // contentLayout is a superclass field. Clearing its tag drops the marker that mapBindings
        // used to find it.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
