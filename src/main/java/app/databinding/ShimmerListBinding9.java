/*
 * Holds typed references to a list layout with a shimmer placeholder, a media view, tag and title
 * views, a list and dividers, and binds no data. mapBindings fills a 12-slot array. Slots 1 to 11
 * go to the superclass in its parameter order, and slot 0, the root, is kept in rootLayout8. A
 * single dirty flag is set, tested and cleared under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ShimmerListBinding9 extends ShimmerGridBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put fixes a slot. The root has slot 0, so eleven ids fill slots 1 to 11 and 12 is
        // passed as the array size.
        sViewsWithIds.put(app.ViewIds.HEADER_LAYOUT, 1);
        sViewsWithIds.put(app.ViewIds.TAG_CONTAINER, 2);
        sViewsWithIds.put(app.ViewIds.MEDIA_DIVIDER, 3);
        sViewsWithIds.put(app.ViewIds.MEDIA_VIEW, 4);
        sViewsWithIds.put(app.ViewIds.TAG_TEXT, 5);
        sViewsWithIds.put(app.ViewIds.TITLE_TEXT, 6);
        sViewsWithIds.put(app.ViewIds.TITLE_LABEL, 7);
        sViewsWithIds.put(app.ViewIds.ITEM_LIST, 8);
        sViewsWithIds.put(app.ViewIds.CONTENT_DIVIDER, 9);
        sViewsWithIds.put(app.ViewIds.SHIMMER_LAYOUT, 10);
        sViewsWithIds.put(app.ViewIds.SHIMMER_DIVIDER, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout8;

    public ShimmerListBinding9(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ShimmerListBinding9(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not the slots. For example, slot 5,
        // TAG_TEXT, comes third, ahead of slot 4, MEDIA_VIEW.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
                , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
                , (android.view.View) bindings[9]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
                , (android.view.View) bindings[3]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
                , (android.view.View) bindings[11]
        );
        this.rootLayout8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings read on the root.
        this.rootLayout8.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and requests the first pass. Until executeBindings runs,
        // hasPendingBindings returns true.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is answered with true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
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
