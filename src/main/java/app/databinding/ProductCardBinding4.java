/*
 * Binds a product card layout. Eight views found by ID and the root fill a nine-slot array, and
 * all nine are handed to the ProductCardBindingBase constructor in that constructor's order.
 * Construction then clears the root's layout tag, registers the binding on the root and requests
 * one rebind. The dirty flag is the only state added here: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class ProductCardBinding4 extends ProductCardBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // IDs take slots 1 to 8, with slot 0 kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.addButton, 1);
        sViewsWithIds.put(ViewIds.cartButton, 2);
        sViewsWithIds.put(ViewIds.compareBtn, 3);
        sViewsWithIds.put(ViewIds.favoriteBtn, 4);
        sViewsWithIds.put(ViewIds.itemImage, 5);
        sViewsWithIds.put(ViewIds.latestAddedImg, 6);
        sViewsWithIds.put(ViewIds.quickList, 7);
        sViewsWithIds.put(ViewIds.sponsoredImg, 8);
    }

    public ProductCardBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root plus eight IDs. For example, ViewIds.compareBtn is slot 3 and
        // is passed first as a MaterialCardView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProductCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, bindings[0], goes last as a ConstraintLayout. A view of another type at any ID
        // makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Space) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // rootLayout comes from the superclass. Its layout tag is cleared before setRootTag
        // records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same monitor as the other dirty-flag accesses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Outside the lock; a rebind already pending makes this a no-op.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a bind is outstanding; no individual bit is checked.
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
        // No observable fields are bound, so nothing triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because no view values are computed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
