/*
 * Binds a shimmer loading layout with a ConstraintLayout root and fills the eight view fields of
 * its ShimmerLoadingBinding superclass. The constructor maps 9 slots, passes slots 1 to 8 to
 * super, and keeps slot 0 as the root. It then tags the root and schedules a rebind. The dirty
 * flag is the only state: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.ViewIds;

@SuppressWarnings("unchecked")
public class ShimmerBinding extends ShimmerLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids come from two sources, ViewIds for slots 1 to 5 and app.R.id for slots 6 to 8. Each
        // id must still be unique, because the table is keyed by id and a repeated key would
        // overwrite the earlier slot.
        sViewsWithIds.put(ViewIds.shimmerContent, 1);
        sViewsWithIds.put(ViewIds.shimmerText, 2);
        sViewsWithIds.put(ViewIds.shimmerFrame, 3);
        sViewsWithIds.put(ViewIds.image, 4);
        sViewsWithIds.put(ViewIds.shimmerView, 5);
        sViewsWithIds.put(app.R.id.contentCl, 6);
        sViewsWithIds.put(app.R.id.shimmerSfl, 7);
        sViewsWithIds.put(app.R.id.titleHtv, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout6;

    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public ShimmerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots are the root plus the eight ids; the highest index used is 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first five arguments are in the superclass's order (1, 4, 3, 2, 5), then slots 6 to
        // 8 follow in slot order. Two ConstraintLayouts, two shimmer frames and two HPTextViews
        // share types, so a swap within a pair would compile.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
            , (android.view.View) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8]
        );
        // The root is slot 0, the view that mapBindings started from.
        this.rootLayout6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with 1. Either value makes the binding pending until
                // executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound in this layout, so resetting the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
