/*
 * Binds a card layout with a RelativeLayout root to the view fields that its superclass
 * InfoCardBinding declares. The constructor walks the inflated tree once into a 16-slot array and
 * casts each slot into the superclass's fields. It then keeps the root, tags it with this binding
 * and schedules the first rebind. The layout declares no variables or observed fields, so a dirty
 * flag is the only state. invalidateAll sets the flag, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.ViewIds;

@SuppressWarnings("unchecked")
public class CardItemBinding extends InfoCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id is paired with the slot its view takes in the mapped array. Slot 0 is the root,
        // so the ids start at 1. Every slot must stay below the size 16 passed to mapBindings; the
        // highest here is 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cardItemMaterialCard, 1);
        sViewsWithIds.put(ViewIds.cardItemText2, 2);
        sViewsWithIds.put(ViewIds.cardItemText3, 3);
        sViewsWithIds.put(ViewIds.cardItemText4, 4);
        sViewsWithIds.put(ViewIds.cardItemText5, 5);
        sViewsWithIds.put(ViewIds.cardItemText6, 6);
        sViewsWithIds.put(ViewIds.cardItemText7, 7);
        sViewsWithIds.put(ViewIds.cardItemText8, 8);
        sViewsWithIds.put(ViewIds.cardItemText9, 9);
        sViewsWithIds.put(ViewIds.cardItemText10, 10);
        sViewsWithIds.put(ViewIds.cardItemCard, 11);
        sViewsWithIds.put(ViewIds.cardItemLabel12, 12);
        sViewsWithIds.put(ViewIds.cardItemLabel13, 13);
        sViewsWithIds.put(ViewIds.cardItemLabel14, 14);
        sViewsWithIds.put(ViewIds.cardItemLabel15, 15);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public CardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the array that the private constructor unpacks.
        // sIncludes is null because no other layout is nested in this one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass's parameter order, not slot order, so slot 11 goes
        // first. Many slots share HPTextView, so a swapped index still compiles but fills the
        // wrong field.
        super(bindingComponent, root, 0
            , (CardView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's tag removes the marker that mapBindings looked for, before
        // setRootTag stores this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a full rebind as pending. The same lock guards every read and write of
                // the long, so the thread reading hasPendingBindings sees the value the last
                // writer stored.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so nothing reports a change here; returning false
        // requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind pass. hasPendingBindings then reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
