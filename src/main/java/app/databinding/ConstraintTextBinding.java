/*
 * Binds a ConstraintLayout root holding two text views for the TitleBinding superclass, with no
 * variables or expressions. mapBindings fills a three-slot array: the root at 0 and the two ids at
 * 1 and 2. The private constructor passes these slots up, clears the tag on container, stores the
 * binding on the root and requests a first rebind that only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;

public class ConstraintTextBinding extends TitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.ui.ViewIds.titleText, 1);
        sViewsWithIds.put(app.R.id.textTv, 2);
    }

    /**
     * Shared by invalidateAll, hasPendingBindings and executeBindings and touched only inside
     * synchronized(this); any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    private ConstraintTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (HPTextView) bindings[1]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
        );
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    public ConstraintTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Reports every variable id as set yet stores nothing, so callers always see success and the
     * views are never affected.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
