/*
 * Binds a layout of search, sort and tag views: twelve views found by ID and a root
 * ConstraintLayout. The public constructor maps them into a 13-slot array and passes slots 1 to 12
 * to the OrderStatusBinding constructor in that constructor's parameter order. It then clears the
 * root's tag, registers the binding and requests one rebind. The only state this class keeps
 * afterwards is the dirty flag, which invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class FilterPanelBinding extends OrderStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here are not the order the superclass takes the views; the constructor
        // below picks slots by index.
        sViewsWithIds.put(ViewIds.searchBar, 1);
        sViewsWithIds.put(ViewIds.searchIcon, 2);
        sViewsWithIds.put(ViewIds.searchTxt, 3);
        sViewsWithIds.put(ViewIds.settings, 4);
        sViewsWithIds.put(ViewIds.sortEnd, 5);
        sViewsWithIds.put(ViewIds.sortOne, 6);
        sViewsWithIds.put(ViewIds.sortStart, 7);
        sViewsWithIds.put(ViewIds.sortThree, 8);
        sViewsWithIds.put(ViewIds.sortTwo, 9);
        sViewsWithIds.put(ViewIds.sorting, 10);
        sViewsWithIds.put(ViewIds.tags, 11);
        sViewsWithIds.put(ViewIds.templateGuideline, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FilterPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots hold the root plus 12 IDs. For example, ViewIds.settings is slot 4 and is
        // passed first as a ConstraintLayout, while ViewIds.searchBar, slot 1, is passed eleventh.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FilterPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that ID in the layout or ClassCastException is
        // thrown. ViewIds.templateGuideline, slot 12, is passed as a plain View.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
            );
        // The root is held in this class rather than passed up, and its only use here is clearing
        // its tag.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by this binding's monitor, as in hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Posted outside the lock, and skipped by ViewDataBinding if a rebind is already pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a bind is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @SuppressLint("UnknownNullness") Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so this reports that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag to zero; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
