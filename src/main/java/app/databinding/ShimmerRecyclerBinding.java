/*
 * Binds a ConstraintLayout carousel section for the ShimmerImageListBinding superclass, with no
 * variables or expressions. Its views are a header, a RecyclerView, start and end images, a
 * ShimmerFrameLayout and a bottom view. mapBindings fills 13 slots: slots 1 to 12 pass upward in
 * the superclass parameter order, and slot 0 stays as the private root. After the root is tagged,
 * invalidateAll schedules one rebind that only resets mDirtyFlags.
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

public class ShimmerRecyclerBinding extends ShimmerImageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // ViewIds keys take slots 1 to 7 and R.id keys slots 8 to 12; the count 13 adds the root
        // at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.ui.ViewIds.sectionHeader, 1);
        sViewsWithIds.put(app.ui.ViewIds.sectionTitle, 2);
        sViewsWithIds.put(app.ui.ViewIds.cardsRecycler, 3);
        sViewsWithIds.put(app.ui.ViewIds.recyclerStartImage, 4);
        sViewsWithIds.put(app.ui.ViewIds.recyclerEndImage, 5);
        sViewsWithIds.put(app.ui.ViewIds.loadingShimmer, 6);
        sViewsWithIds.put(app.ui.ViewIds.bottomView, 7);
        sViewsWithIds.put(app.R.id.contentCl, 8);
        sViewsWithIds.put(app.R.id.headerTv, 9);
        sViewsWithIds.put(app.R.id.leftArrowHiv, 10);
        sViewsWithIds.put(app.R.id.rightArrowHiv, 11);
        sViewsWithIds.put(app.R.id.shimmerSfl, 12);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    private ShimmerRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 1 to 7 are reordered for the superclass, with slot 4 passed before slot 3, while
        // slots 8 to 12 follow in order. Slots 4, 5, 10 and 11 must all be HPImageView, and slots
        // 6 and 12 must both be ShimmerFrameLayout.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2], (com.elsavo.app.hpuikit.atom.HPImageView) bindings[4], (RecyclerView) bindings[3], (com.elsavo.app.hpuikit.atom.HPImageView) bindings[5], (com.facebook.shimmer.ShimmerFrameLayout) bindings[6], (View) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[10]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[11]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    public ShimmerRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * Nonzero flags mean the scheduled rebind has not run yet.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    /**
     * No observed fields exist, so this never asks for a rebind.
     */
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
