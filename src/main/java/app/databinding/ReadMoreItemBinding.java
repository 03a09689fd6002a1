/*
 * Binds a read-more item layout for the DetailsBinding parent, with no variables and no data
 * expressions. mapBindings fills a 21-slot array from the root: slots 1 to 20 come through the
 * static id table and slot 0 holds the root ConstraintLayout, which the constructor keeps. The
 * private constructor passes those 20 views to the parent in its parameter order; among them are
 * images, text views, two Barriers, a checkbox, a read-more text view, a button and a FrameLayout.
 * invalidateAll, executeBindings and hasPendingBindings share mDirtyFlags under the instance lock
 * to track whether a rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class ReadMoreItemBinding extends DetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twenty ids fill slots 1 to 20. Adding a view here means raising the 21 passed to mapBindings
     * and adding a matching cast to the super call.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.readMoreItemConstraintLayout1, 1);
        sViewsWithIds.put(ViewIds.readMoreItemTextView2, 2);
        sViewsWithIds.put(ViewIds.readMoreItemImageView3, 3);
        sViewsWithIds.put(ViewIds.readMoreItemView4, 4);
        sViewsWithIds.put(ViewIds.readMoreItemImageView5, 5);
        sViewsWithIds.put(ViewIds.readMoreItemTextView6, 6);
        sViewsWithIds.put(ViewIds.readMoreItemTextView7, 7);
        sViewsWithIds.put(ViewIds.readMoreItemBarrier8, 8);
        sViewsWithIds.put(ViewIds.readMoreItemImageView9, 9);
        sViewsWithIds.put(ViewIds.readMoreItemTextView10, 10);
        sViewsWithIds.put(ViewIds.readMoreItemTextView11, 11);
        sViewsWithIds.put(ViewIds.readMoreItemBarrier12, 12);
        sViewsWithIds.put(ViewIds.readMoreItemImageView13, 13);
        sViewsWithIds.put(ViewIds.readMoreItemTextView14, 14);
        sViewsWithIds.put(ViewIds.readMoreItemTextView15, 15);
        sViewsWithIds.put(ViewIds.readMoreItemTextView16, 16);
        sViewsWithIds.put(ViewIds.readMoreItemCheckBox17, 17);
        sViewsWithIds.put(ViewIds.readMoreItemReadMoreTextView18, 18);
        sViewsWithIds.put(ViewIds.readMoreItemButton19, 19);
        sViewsWithIds.put(ViewIds.readMoreItemFrameLayout20, 20);
    }
    /**
     * The root ConstraintLayout from slot 0, kept so its tag can be cleared during construction.
     */
    private final ConstraintLayout rootLayout;

    public ReadMoreItemBinding(DataBindingComponent bindingComponent, View root) {
        // Exists to compute the bindings array inside the this(...) call, since no statement may
        // come before it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ReadMoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions follow the parent's parameters: slot 3 is first, slot 19 (the HPButton)
        // second, and the Barriers from slots 8 and 12 third and fourth. A cast throws
        // ClassCastException if the view mapped to a slot has a different type.
        super(bindingComponent, root, 0
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPButton) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[16]
            , (com.elsavo.app.hpuikit.atom.HPReadMoreTextView) bindings[18]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[14]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[11]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[15]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag used to locate the root, then setRootTag stores this binding on
        // the root view so the binding can be looked up from it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 under the lock before requestRebind makes hasPendingBindings
                // return true until the scheduled executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        // Any variableId and value are accepted and dropped, since this binding has no variables
        // to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, clearing the flag is all a rebind does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
