/*
 * Binds a layout with a header, a NestedScrollView holding a section list and an item list, and a
 * footer action: mapBindings collects the root ConstraintLayout and sixteen id-mapped views into a
 * 17-slot array, and the constructor casts them for NestedScrollBinding. One dirtyFlags value
 * under the instance lock records a pending rebind. invalidateAll sets it and schedules a rebind,
 * and executeBindings clears it without touching views, as nothing is bound by expression.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import app.res.ViewIds;

public class ScrollableListBinding extends NestedScrollBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // View ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each class keeps its own id-to-slot map, so a shared id can sit at different slots in
        // different bindings: bottomDivider is slot 14 here but slot 12 in TabbedPagerBinding.
        sViewsWithIds.put(ViewIds.headerImage, 1);
        sViewsWithIds.put(ViewIds.headerTitle, 2);
        sViewsWithIds.put(ViewIds.headerSubtitle, 3);
        sViewsWithIds.put(ViewIds.headerActionText, 4);
        sViewsWithIds.put(ViewIds.headerDivider, 5);
        sViewsWithIds.put(ViewIds.scrollView, 6);
        sViewsWithIds.put(ViewIds.scrollContentLayout, 7);
        sViewsWithIds.put(ViewIds.sectionLayout, 8);
        sViewsWithIds.put(ViewIds.sectionTitle, 9);
        sViewsWithIds.put(ViewIds.sectionList, 10);
        sViewsWithIds.put(ViewIds.listTitle, 11);
        sViewsWithIds.put(ViewIds.itemList, 12);
        sViewsWithIds.put(ViewIds.footerLayout, 13);
        sViewsWithIds.put(ViewIds.bottomDivider, 14);
        sViewsWithIds.put(ViewIds.footerActionLayout, 15);
        sViewsWithIds.put(ViewIds.footerActionText, 16);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public ScrollableListBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 17, sIncludes, sViewsWithIds));
    }

    private ScrollableListBinding(androidx.databinding.DataBindingComponent component, @NonNull View root , Object[] bindings) {
        // Order follows the superclass parameters: bindings[1] (header image) first, then
        // bindings[13] (footer layout). The two RecyclerViews come from slots 12 and 10, and a
        // view whose class differs from its cast raises ClassCastException.
        super(component, root, 0, (HPImageView) bindings[1], (ConstraintLayout) bindings[13],
        (HPIconTextView) bindings[11], (View) bindings[5], (HPIconTextView) bindings[2],
        (View) bindings[14], (ConstraintLayout) bindings[7], (NestedScrollView) bindings[6],
        (ConstraintLayout) bindings[15], (HPIconTextView) bindings[16], (RecyclerView) bindings[12],
        (ConstraintLayout) bindings[8], (RecyclerView) bindings[10], (HPIconTextView) bindings[4],
        (HPIconTextView) bindings[3], (HPIconTextView) bindings[9]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable (int variableId, Object variable) {
        // Reports any variable as handled without storing it, so setting a variable never changes
        // the views.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
