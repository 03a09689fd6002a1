/*
 * Wraps a shimmer placeholder item in ShimmerPlaceholderBinding2. It holds a ConstraintLayout root
 * at slot 0 plus a ShimmerFrameLayout, an HPImageView and six plain Views, found through the eight
 * ids in viewIdMap. The private constructor hands the slots to the base class in its parameter
 * order and keeps the root locally. No view values are set: the dirty flags only mark that a pass
 * is due, and executeBindings clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPImageView;

import app.res.ViewIds;

public class ProductShimmerItemBinding extends ShimmerPlaceholderBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 1 to 8 follow put order and must stay below the 9 given to mapBindings.
        viewIdMap.put(ViewIds.Uh, 1);
        viewIdMap.put(ViewIds.s7, 2);
        viewIdMap.put(ViewIds.zk, 3);
        viewIdMap.put(ViewIds.Ti, 4);
        viewIdMap.put(ViewIds.r, 5);
        viewIdMap.put(ViewIds.gf, 6);
        viewIdMap.put(ViewIds.u4, 7);
        viewIdMap.put(ViewIds.ae, 8);
    }

    private final ConstraintLayout rootLayout;

    // field value is dirty
    private long dirtyFlags = -1L;

    public ProductShimmerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus indexes 1 to 8 from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private ProductShimmerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 5 goes first, and slot 1, the
        // ShimmerFrameLayout, goes sixth. Keep these in step with the base constructor.
        super(bindingComponent, root, 0, (View) bindings[5], (View) bindings[7], (HPImageView) bindings[2], (View) bindings[8], (View) bindings[6], (ShimmerFrameLayout) bindings[1], (View) bindings[4], (View) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Drops the marker tag left by inflation before the root is tagged with this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means pending, and 1L is the only bit used.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored and true is returned for every id.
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
            this.dirtyFlags = 0;
        }
    }

}
