/*
 * Binds a ConstraintLayout list section for the ShimmerListBinding3 superclass, with no variables
 * or expressions. Its views are header, recycler, ShimmerFrameLayout and spacer views. The
 * two-argument constructor has mapBindings fill 15 slots: slots 1 to 14 go to the superclass and
 * slot 0 is kept as the private root. Construction ends by tagging the root and requesting a
 * rebind, and executeBindings only clears the mDirtyFlags value that invalidateAll and
 * hasPendingBindings share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ShimmerListBinding4 extends ShimmerListBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 8 come from ViewIds keys and slots 9 to 14 from R.id keys; the largest value,
        // 14, is why mapBindings is given a size of 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.ui.ViewIds.topView, 1);
        sViewsWithIds.put(app.ui.ViewIds.sectionHeader, 2);
        sViewsWithIds.put(app.ui.ViewIds.listTitle, 3);
        sViewsWithIds.put(app.ui.ViewIds.sectionAction, 4);
        sViewsWithIds.put(app.ui.ViewIds.listSubtitle, 5);
        sViewsWithIds.put(app.ui.ViewIds.itemsRecycler, 6);
        sViewsWithIds.put(app.ui.ViewIds.loadingShimmer, 7);
        sViewsWithIds.put(app.ui.ViewIds.bottomView, 8);
        sViewsWithIds.put(app.R.id.contentCl, 9);
        sViewsWithIds.put(app.R.id.leftSeparator, 10);
        sViewsWithIds.put(app.R.id.productsRv, 11);
        sViewsWithIds.put(app.R.id.seeAllTv, 12);
        sViewsWithIds.put(app.R.id.shimmerSfl, 13);
        sViewsWithIds.put(app.R.id.subHeaderHtv, 14);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    private ShimmerListBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The first eight arguments put slots 1 to 8 into the superclass parameter order, with
        // slot 2 first and slot 1 third. The last six pass slots 9 to 14 in sequence. Slots 7 and
        // 13 are both cast to ShimmerFrameLayout, so both ids must resolve to that class.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3], (View) bindings[1], (RecyclerView) bindings[6], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4], (com.facebook.shimmer.ShimmerFrameLayout) bindings[7], (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5], (View) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.view.View) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[12]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[13]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[14]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    public ShimmerListBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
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
     * Reports success for any id while storing nothing.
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
