/*
 * Wraps an inflated card layout in CardItemBinding5, whose fields receive the card's views. The
 * public constructor has ViewDataBinding.mapBindings walk the view tree into a six-slot array: the
 * root CardView goes to slot 0, and views whose ids are listed in viewIdMap go to slots 1 to 5.
 * The private constructor casts those slots into the base class. The dirty-flag word is the only
 * mutable state. invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the instance lock, and no view values are ever written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.res.ViewIds;

public class CardItemBinding6 extends CardItemBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Keys are view ids and values are slot indexes in the array mapBindings returns; each
        // index must be unique and below the 6 passed to it.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.N1, 1);
        viewIdMap.put(ViewIds.c8, 2);
        viewIdMap.put(ViewIds.pm, 3);
        viewIdMap.put(ViewIds.Ab, 4);
        viewIdMap.put(ViewIds.Tn, 5);
    }

    // field value is dirty
    private long dirtyFlags = -1L;

    public CardItemBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private CardItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields. The casts follow the base constructor's parameter
        // order, not slot order: slot 1, a ConstraintLayout, comes before slot 0, the CardView.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (CardView) bindings[0], (HPImageView) bindings[2], (HPIconTextView) bindings[4], (HPTextView) bindings[3], (HPIconTextView) bindings[5]);
        // Clears the marker tag that inflation left on this base-class view, so the tag is free
        // for other use.
        cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is the only bit this binding uses, and any non-zero value counts as pending.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for every id, even with a null value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
