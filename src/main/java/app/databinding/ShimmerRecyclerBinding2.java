/*
 * Binds a layout with a content layout holding a RecyclerView, plus a shimmer placeholder layout,
 * under a ConstraintLayout root kept in this class. mapBindings collects 4 slots; slots 1 to 3 go
 * to the superclass and slot 0 becomes the root field. A single dirty bit, set by invalidateAll
 * and cleared by executeBindings, is the only state, because there are no variables or observed
 * fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.R;

public class ShimmerRecyclerBinding2 extends ShimmerBinding3 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is left for the root, so the three ids take slots 1 to 3, and the array size is 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.itemsRecyclerView, 2);
        sViewsWithIds.put(R.id.shimmerLayout, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public ShimmerRecyclerBinding2(@NonNull DataBindingComponent rootting, @NonNull View root) {
        this(rootting, root, mapBindings(rootting, root, 4, sIncludes, sViewsWithIds));
    }

    private ShimmerRecyclerBinding2(DataBindingComponent rootting, View root, Object[] bindings) {
        super(rootting, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
        );
        // The root is read from slot 0 after the super call; its tag is cleared and setRootTag
        // stores this binding on it before the first rebind is requested.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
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
            // This returns true only between an invalidateAll and the next executeBindings; the
            // initial all-bits value also counts as pending.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
