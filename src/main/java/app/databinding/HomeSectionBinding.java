/*
 * Exposes the eighteen id-mapped views of a home section as typed fields, including its two lists,
 * dividers, footer and empty-state views, without binding any data. mapBindings walks the inflated
 * tree into a 19-slot array. The private constructor passes slots 1 to 18 to the superclass in its
 * parameter order, which differs from slot order, and keeps slot 0, the root layout, here. The
 * dirty-flag methods share one long under the object's lock: invalidateAll sets it and requests a
 * rebind, hasPendingBindings tests it, and executeBindings zeroes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeSectionBinding extends LayoutOnlyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots follow the order of these puts. Adding a view means a new slot 19 and raising the
        // size passed to mapBindings from 19 to 20; otherwise the write for slot 19 falls outside
        // the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.ViewIds.SECTION_IMAGE, 1);
        sViewsWithIds.put(app.ViewIds.SECTION_TITLE, 2);
        sViewsWithIds.put(app.ViewIds.SECTION_SUBTITLE, 3);
        sViewsWithIds.put(app.ViewIds.SECTION_DIVIDER, 4);
        sViewsWithIds.put(app.ViewIds.SECTION_ACTION, 5);
        sViewsWithIds.put(app.ViewIds.SECTION_LIST, 6);
        sViewsWithIds.put(app.ViewIds.DIVIDER, 7);
        sViewsWithIds.put(app.ViewIds.CAROUSEL_LIST, 8);
        sViewsWithIds.put(app.ViewIds.BOTTOM_DIVIDER, 9);
        sViewsWithIds.put(app.ViewIds.SECTION_GROUP, 10);
        sViewsWithIds.put(app.ViewIds.HEADER_DIVIDER, 11);
        sViewsWithIds.put(app.ViewIds.ACTION_LAYOUT, 12);
        sViewsWithIds.put(app.ViewIds.FOOTER_TITLE, 13);
        sViewsWithIds.put(app.ViewIds.FOOTER_SUBTITLE, 14);
        sViewsWithIds.put(app.ViewIds.FOOTER_LAYOUT, 15);
        sViewsWithIds.put(app.ViewIds.FOOTER_ACTION, 16);
        sViewsWithIds.put(app.ViewIds.EMPTY_LAYOUT, 17);
        sViewsWithIds.put(app.ViewIds.EMPTY_TEXT, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HomeSectionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private HomeSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the first
        // argument is slot 1, the SECTION_IMAGE view, and the second is slot 15, the FOOTER_LAYOUT
        // container.
        super(bindingComponent, root, 0
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[4]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[18]
                , (androidx.constraintlayout.widget.Group) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[9]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[13]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[14]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings relied on to find the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing 0x1 also overwrites the all-ones starting value, so after construction the
            // flags hold just this bit until executeBindings runs.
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
        // No variable is stored. Every id is accepted and true is returned.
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
