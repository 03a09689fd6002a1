/*
 * Binds a root ConstraintLayout holding a ViewPager2, a plain view and a TabLayout, with nothing
 * bound to them. The dirty flag alone tracks whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class TabPagerBinding2 extends TabPagerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Holds -1 until invalidateAll sets 1 in the constructor. executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    static {
        // The pager, view and tab ids take slots 1, 2 and 3, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.res.ViewIds.pager, 1);
        sViewsWithIds.put(app.res.ViewIds.view, 2);
        sViewsWithIds.put(app.res.ViewIds.tab, 3);
    }
    public TabPagerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    private TabPagerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order puts the tab first: slot 3 as TabLayout, then slot 1 as ViewPager2,
        // then slot 2 as a plain View.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (android.view.View) bindings[2]
        );
        // The root from slot 0 stays private; the superclass is not given it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The last step, taken after the root is tagged, so the first rebind request follows a
        // complete setup.
        invalidateAll();
    }

}
