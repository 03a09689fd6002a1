/*
 * Binds a tabbed screen layout: a header with image, title, subtitle and two actions, a TabLayout
 * above a ViewPager2, and a bottom bar with two actions. mapBindings walks the view tree once and
 * fills an 18-slot array, with the root ConstraintLayout in slot 0 and seventeen id-mapped views
 * after it, which the constructor casts for TabHomeBinding. A single dirtyFlags value under the
 * instance lock marks a pending rebind. invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it without updating views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.res.ViewIds;

public class TabbedPagerBinding extends TabHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // View ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.headerImage, 1);
        sViewsWithIds.put(ViewIds.headerTitle, 2);
        sViewsWithIds.put(ViewIds.headerSubtitle, 3);
        sViewsWithIds.put(ViewIds.headerActionsLayout, 4);
        sViewsWithIds.put(ViewIds.headerStartActionLayout, 5);
        sViewsWithIds.put(ViewIds.headerStartActionText, 6);
        sViewsWithIds.put(ViewIds.headerEndActionLayout, 7);
        sViewsWithIds.put(ViewIds.headerEndActionText, 8);
        sViewsWithIds.put(ViewIds.tabLayout, 9);
        sViewsWithIds.put(ViewIds.tabDivider, 10);
        sViewsWithIds.put(ViewIds.viewPager, 11);
        sViewsWithIds.put(ViewIds.bottomDivider, 12);
        sViewsWithIds.put(ViewIds.bottomBarLayout, 13);
        sViewsWithIds.put(ViewIds.bottomStartActionLayout, 14);
        sViewsWithIds.put(ViewIds.bottomStartActionText, 15);
        sViewsWithIds.put(ViewIds.bottomEndActionLayout, 16);
        // Slot 17 is the highest, which sets the array size of 18 passed to mapBindings.
        sViewsWithIds.put(ViewIds.bottomEndActionText, 17);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public TabbedPagerBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 18, sIncludes, sViewsWithIds));
    }

    private TabbedPagerBinding(androidx.databinding.DataBindingComponent component, @NonNull View root , Object[] bindings) {
        // Arguments follow TabHomeBinding's parameter order: bindings[1] (header image),
        // bindings[13] (bottom bar layout), bindings[7] (header end action layout) and so on. The
        // ConstraintLayout slots 4, 5, 7, 13, 14 and 16 share a type, so mixing them up compiles
        // yet binds the wrong views.
        super(component, root, 0, (HPImageView) bindings[1], (ConstraintLayout) bindings[13],
        (ConstraintLayout) bindings[7], (HPIconTextView) bindings[8], (HPTextView) bindings[2],
        (View) bindings[12], (ConstraintLayout) bindings[16], (HPIconTextView) bindings[17],
        (ViewPager2) bindings[11], (ConstraintLayout) bindings[5], (HPIconTextView) bindings[6],
        (ConstraintLayout) bindings[14], (HPIconTextView) bindings[15], (View) bindings[10],
        (HPTextView) bindings[3], (TabLayout) bindings[9], (ConstraintLayout) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // setRootTag stores this binding on the root view so it can be looked up from the view;
        // invalidateAll runs last, after every field is set.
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
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
