/*
 * Wraps an item card's layout in typed fields, with no data bound. mapBindings fills a 7-slot
 * array, and the private constructor hands every slot to the superclass, including the root in
 * slot 0. A single dirty flag is set, tested and cleared under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCardBinding extends CardContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The ids take slots 1 to 6 after the root's slot 0, which is why 7 is passed as the array
        // size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.ViewIds.CARD_CONTENT, 1);
        sViewsWithIds.put(app.ViewIds.CARD_BODY, 2);
        sViewsWithIds.put(app.ViewIds.ITEM_CARD, 3);
        sViewsWithIds.put(app.ViewIds.CARD_TITLE, 4);
        sViewsWithIds.put(app.ViewIds.DIVIDER, 5);
        sViewsWithIds.put(app.ViewIds.CARD_ACTION, 6);
    }

    public ItemCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root layout is the last argument, slot 0. rootLayout is not assigned in this class;
        // it comes from the superclass.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[3]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.view.View) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Removes the marker tag that mapBindings read on the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no view values are written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
