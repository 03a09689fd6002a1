/*
 * Binds a 14-slot layout: the static id map gives each view a slot, and the constructor casts
 * those slots to typed views for the superclass. After that the class only tracks one dirty flag.
 * No variables or observable fields are handled, so executeBindings has nothing to write into
 * views. It only clears the flag that invalidateAll sets and hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActionGridBinding extends RefundDetails {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives each view id a slot from 1 to 13 in the array that mapBindings builds; slot 0 is not
     * listed, and the constructor reads it as the root layout.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(resources.ViewIds.headerLayout, 1);
        viewsWithIds.put(resources.ViewIds.contentLayout, 2);
        viewsWithIds.put(resources.ViewIds.headerPrimaryText, 3);
        viewsWithIds.put(resources.ViewIds.headerSecondaryText, 4);
        viewsWithIds.put(resources.ViewIds.itemsLabel, 5);
        viewsWithIds.put(resources.ViewIds.itemImages, 6);
        viewsWithIds.put(resources.ViewIds.detailPrimaryText, 7);
        viewsWithIds.put(resources.ViewIds.detailSecondaryText, 8);
        viewsWithIds.put(resources.ViewIds.detailTertiaryText, 9);
        viewsWithIds.put(resources.ViewIds.sectionDivider, 10);
        viewsWithIds.put(resources.ViewIds.footerPrimaryText, 11);
        viewsWithIds.put(resources.ViewIds.footerSecondaryText, 12);
        viewsWithIds.put(resources.ViewIds.footerDivider, 13);
    }

    /**
     * Starts at -1L, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActionGridBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // 14 is the array length, one more than the highest slot (13), so slot 0 is left for the
        // root.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 14, includes, viewsWithIds));
    }
    private ActionGridBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.elsavo.app.hpuikit.organism.HPImageItemsView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
            , (View) bindings[10]
            , (View) bindings[13]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag; setRootTag then ties this binding to _root.
        this.rootLayout.setTag(null);
        setRootTag(_root);
        // Runs last, after every view field is assigned, because it requests a rebind of this
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written and read only inside synchronized(this), so a rebind marked
                // here on one thread is seen by hasPendingBindings or executeBindings on another.
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
