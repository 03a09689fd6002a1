/*
 * Binds a pull-to-refresh list layout in which a refresh view and a RecyclerView sit under a
 * ConstraintLayout root; the root goes to the superclass as slot 0 rather than being kept here.
 * There are no variables or observed fields, so a single dirty bit set by invalidateAll marks a
 * pending rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.R;

public class RefreshListBinding4 extends RefreshListBinding3 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Two ids in slots 1 and 2, plus the root in slot 0, give the array size of 3 that the
     * constructor uses.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refreshView, 1);
        sViewsWithIds.put(R.id.refreshRecyclerView, 2);
    }

    public RefreshListBinding4(@NonNull DataBindingComponent rootting, @NonNull View root) {
        this(rootting, root, mapBindings(rootting, root, 3, sIncludes, sViewsWithIds));
    }

    private RefreshListBinding4(DataBindingComponent rootting, View root, Object[] bindings) {
        super(rootting, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.elsavo.app.hpuikit.organism.HPRefreshView) bindings[1]
        );
        // rootLayout belongs to the superclass, so its tag is cleared only after the super call;
        // invalidateAll comes last, so the first rebind is requested on a fully built binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views are written; clearing the flag makes hasPendingBindings return false until the
        // next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
