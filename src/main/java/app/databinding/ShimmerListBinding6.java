/*
 * Binds a list screen layout with a ConstraintLayout root. It finds a header, title and subtitle
 * texts, a RecyclerView, a shimmer layout, dividers and images by id, and hands them to
 * ShimmerListBinding5. Thirteen ids map to slots 1 to 13, which are cast and passed up in the base
 * constructor's order. The root is then kept locally, tagged with this binding and invalidated.
 * invalidateAll, executeBindings and hasPendingBindings share one lock-guarded dirty flag, and a
 * pass only clears it.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import res.ViewIds;

public class ShimmerListBinding6 extends ShimmerListBinding5 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 9 use ids from ViewIds and slots 10 to 13 use ids from app.R.id, giving 14 slots
     * including the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.headerDivider, 1);
        sViewsWithIds.put(ViewIds.headerContainer, 2);
        sViewsWithIds.put(ViewIds.headerIcon, 3);
        sViewsWithIds.put(ViewIds.headerImage, 4);
        sViewsWithIds.put(ViewIds.titleText, 5);
        sViewsWithIds.put(ViewIds.subtitleText, 6);
        sViewsWithIds.put(ViewIds.itemsList, 7);
        sViewsWithIds.put(ViewIds.shimmerLayout, 8);
        sViewsWithIds.put(ViewIds.footerDivider, 9);
        sViewsWithIds.put(app.R.id.secondaryImage, 10);
        sViewsWithIds.put(app.R.id.shimmerLayout, 11);
        sViewsWithIds.put(app.R.id.subtitleText, 12);
        sViewsWithIds.put(app.R.id.titleText, 13);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootView;

    /**
     * Non-zero from construction until the first executeBindings. invalidateAll sets it back to 1.
     */
    private long mDirtyFlags = -1L;

    public ShimmerListBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 14-element array, with the root at index 0 and each found id at its mapped
        // index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ShimmerListBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first nine arguments are not in slot order: slot 3 comes first and slot 1 sixth.
        // Slots 10 to 13 follow in order.
        super(bindingComponent, root, 0
                // views
                , (HPImageView) bindings[3], (RecyclerView) bindings[7], (ConstraintLayout) bindings[2], (HPTextView) bindings[5], (HPImageView) bindings[4], (View) bindings[1], (ShimmerFrameLayout) bindings[8], (HPTextView) bindings[6], (View) bindings[9]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[10]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[12]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[13]
        );
        ConstraintLayout root_ = (ConstraintLayout) bindings[0];
        this.mRootView = root_;
        // Removes the mapping tag from the root before the binding is stored on it.
        mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with concurrent writes from executeBindings and
        // invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as set while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
