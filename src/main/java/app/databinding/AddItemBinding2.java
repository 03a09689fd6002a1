/*
 * Binds the add-item layout's views to typed fields without binding any data. The public
 * constructor has mapBindings walk the inflated tree into a 20-slot array. The private constructor
 * casts each slot and hands it to the superclass, then clears the root's tag before the binding
 * registers itself on the root. The remaining methods share one dirty-flag word under the object's
 * lock: invalidateAll marks it and asks for a rebind, hasPendingBindings reports whether it is
 * nonzero, and executeBindings only clears it, since no variables or observed fields feed any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AddItemBinding2 extends AddItemBinding {

    /**
     * There are no included layouts, so mapBindings receives null here and only the id lookups
     * place views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids fill slots 1 to 19, and the array size of 20 passed below must stay one more than
        // the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.ViewIds.DIVIDER, 1);
        sViewsWithIds.put(app.ViewIds.SPACER, 2);
        sViewsWithIds.put(app.ViewIds.IMAGE_VIEW, 3);
        sViewsWithIds.put(app.ViewIds.TITLE_VIEW, 4);
        sViewsWithIds.put(app.ViewIds.LABEL_VIEW, 5);
        sViewsWithIds.put(app.ViewIds.PRICE_VIEW, 6);
        sViewsWithIds.put(app.ViewIds.SUBTITLE_VIEW, 7);
        sViewsWithIds.put(app.ViewIds.HINT_VIEW, 8);
        sViewsWithIds.put(app.ViewIds.GROUP_VIEW, 9);
        sViewsWithIds.put(app.ViewIds.QUANTITY_VIEW, 10);
        sViewsWithIds.put(app.ViewIds.FOOTER_VIEW, 11);
        sViewsWithIds.put(app.ViewIds.ACTION_VIEW, 12);
        sViewsWithIds.put(app.ViewIds.BARRIER, 13);
        sViewsWithIds.put(app.ViewIds.BADGE_VIEW, 14);
        sViewsWithIds.put(app.ViewIds.ADD_ITEM_VIEW, 15);
        sViewsWithIds.put(app.R.id.contentCl, 16);
        sViewsWithIds.put(app.R.id.priceOrderedHitv, 17);
        sViewsWithIds.put(app.R.id.quantityDeliveredHitv, 18);
        sViewsWithIds.put(app.R.id.quantityOrderedHitv, 19);
    }

    public AddItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegating to the private constructor lets the array be built first, because a
        // constructor cannot compute a local value ahead of its super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private AddItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Each cast must match the view type in the
        // layout; for example ADD_ITEM_VIEW was put at slot 15, so bindings[15] is cast to the
        // add-item view type, and a mismatch throws ClassCastException during construction.
        super(bindingComponent, root, 0
                , (com.elsavo.app.hpuikit.molecule.HPAddItemView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[10]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[3]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[14]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
                , (androidx.constraintlayout.widget.Barrier) bindings[13]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
                , (androidx.constraintlayout.widget.Group) bindings[9]
                , (android.view.View) bindings[1]
                , (android.widget.Space) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[17]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[18]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[19]
        );
        // Clears the layout marker tag that mapBindings read on the root, so the root no longer
        // carries it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Replaces the all-ones starting value with 0x1 and schedules the first binding pass.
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
        // Reports success for any id and stores nothing, because executeBindings reads no
        // variables.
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
