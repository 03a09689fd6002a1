/*
 * Binds a header icon row layout that has no binding expressions. The constructor maps the root
 * and four id-marked views into slots and hands those four to the superclass. A rebind only clears
 * the dirty flag, and no variables are held.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class HeaderIconsBinding extends IconRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Ids for slots 1 to 4; slot 0 is the root container, which is found by its tag and then has
     * that tag cleared.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.R.id.top_space, 1);
        sViewsWithIds.put(app.R.id.delivery_time_container_collapsed_primary, 2);
        sViewsWithIds.put(app.R.id.outlet_delivery_supporting, 3);
        sViewsWithIds.put(app.R.id.last_icon_label, 4);
    }
    private final ConstraintLayout headerContainer;
    /**
     * Starts as all ones and becomes 0x1 in invalidateAll; either way hasPendingBindings is true
     * until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public HeaderIconsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HeaderIconsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.headerContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.headerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and returns true for every id, so setting any variable is silently
        // accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no views to update, so clearing the flag is all a pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
