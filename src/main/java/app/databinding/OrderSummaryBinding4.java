/*
 * Wraps a card layout in ProductCardBinding3, using a 28-slot array from mapBindings with the root
 * ConstraintLayout at slot 0. Slots 1 to 14 come from ids in ViewIds and slots 15 to 27 from ids
 * in app.R.id. The constructor passes all 28 slots to the base class in its parameter order. No
 * variables, observed fields or included layouts are involved, so the dirty flags only track
 * invalidations, and executeBindings just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.res.ViewIds;

public class OrderSummaryBinding4 extends ProductCardBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 1 to 14 are assigned in put order and must stay unique within the whole map.
        viewIdMap.put(ViewIds.xl, 1);
        viewIdMap.put(ViewIds.ul, 2);
        viewIdMap.put(ViewIds.em, 3);
        viewIdMap.put(ViewIds.Am, 4);
        viewIdMap.put(ViewIds.r3, 5);
        viewIdMap.put(ViewIds.zm, 6);
        viewIdMap.put(ViewIds.Al, 7);
        viewIdMap.put(ViewIds.pl, 8);
        viewIdMap.put(ViewIds.Kl, 9);
        viewIdMap.put(ViewIds.dm, 10);
        viewIdMap.put(ViewIds.s3, 11);
        viewIdMap.put(ViewIds.Vm, 12);
        viewIdMap.put(ViewIds.Y7, 13);
        viewIdMap.put(ViewIds.i0, 14);
        // These ids come straight from the app's R class rather than ViewIds, yet share one map;
        // their slots continue from 15 up to 27.
        viewIdMap.put(app.R.id.cvStatus, 15);
        viewIdMap.put(app.R.id.cvUsedAmount, 16);
        viewIdMap.put(app.R.id.ivExpiredImage, 17);
        viewIdMap.put(app.R.id.tvBalance, 18);
        viewIdMap.put(app.R.id.tvCreditAmount, 19);
        viewIdMap.put(app.R.id.tvCreditType, 20);
        viewIdMap.put(app.R.id.tvDate, 21);
        viewIdMap.put(app.R.id.tvExpiry, 22);
        viewIdMap.put(app.R.id.tvOrderDetails, 23);
        viewIdMap.put(app.R.id.tvOrderNo, 24);
        viewIdMap.put(app.R.id.tvStatus, 25);
        viewIdMap.put(app.R.id.tvSubText, 26);
        viewIdMap.put(app.R.id.tvUsedAmount, 27);
    }

    // field value is dirty
    private long dirtyFlags = -1L;

    public OrderSummaryBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is one more than the highest index in viewIdMap; a new index of 28 or above needs
        // this count raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includedLayouts, viewIdMap));
    }

    private OrderSummaryBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order, not slot order. If a mapped id is absent
        // from the inflated layout, its slot stays null, casting null succeeds, and that base
        // field is simply null.
        super(bindingComponent, root, 0, (Barrier) bindings[14], (ConstraintLayout) bindings[0], (CardView) bindings[5], (CardView) bindings[11], (HPImageView) bindings[13], (HPTextView) bindings[8], (HPTextView) bindings[2], (HPTextView) bindings[1], (HPTextView) bindings[7], (HPIconTextView) bindings[9], (HPIconTextView) bindings[10], (HPTextView) bindings[3], (HPTextView) bindings[6], (HPTextView) bindings[4], (HPTextView) bindings[12]
                , (androidx.cardview.widget.CardView) bindings[15]
                , (androidx.cardview.widget.CardView) bindings[16]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[17]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[18]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[19]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[20]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[21]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[22]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[23]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[24]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[25]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[26]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[27]
        );
        // rootLayout is the base-class field from slot 0; its inflation marker tag is cleared
        // before the root gets this binding as its tag.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is the only bit this binding uses; hasPendingBindings treats anything non-zero as
            // pending.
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
        // Nothing is stored, and true comes back for every id, null values included.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are reset; no view of the card is written during the pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
