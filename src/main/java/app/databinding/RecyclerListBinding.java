/*
 * Binds a LinearLayout root holding a list icon, a RecyclerView and a section header view. No
 * variables are bound, so the dirty flag is its only state.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

public class RecyclerListBinding extends ListPanelBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Begins at -1, a nonzero pending value. invalidateAll then sets 1, and executeBindings sets
     * 0.
     */
    private long mDirtyFlags = -1;
    static {
        // The three ids come from two resource classes, app.res.ViewIds and app.R.id, but share
        // one slot numbering from 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.res.ViewIds.listIcon, 1);
        sViewsWithIds.put(app.res.ViewIds.lineRecycler, 2);
        sViewsWithIds.put(app.R.id.sectionHeaderHitv, 3);
    }
    public RecyclerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: root at 0, then listIcon, lineRecycler and sectionHeaderHitv at 1, 2 and 3.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
    private RecyclerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slot order here: the slot 1 icon, the slot 2 RecyclerView, then the
        // slot 3 header icon.
        super(bindingComponent, root, 0
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
        );
        // The root is cast to LinearLayout and kept private. A root of another type in the layout
        // fails this cast.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
