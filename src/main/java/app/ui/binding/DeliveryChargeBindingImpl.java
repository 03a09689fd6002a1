/*
 * Concrete binding for the delivery charge sheet that also owns three included row bindings.
 * mapBindings fills a 14-slot array from the root, the id table and the include table. The
 * constructor casts slots into the parent's fields, keeps slots 2 to 4 as row bindings and
 * registers them as contained. Invalidation, pending-binding checks, lifecycle owner changes and
 * binding execution each reach this binding first and then the rows in the order first, second,
 * third.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.melneren.LayoutIds;
import app.melneren.ViewIds;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public class DeliveryChargeBindingImpl extends DeliveryChargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Three info rows are included into the LinearLayout at binding index 1
        sIncludes.setIncludes(
                1,
                new String[]{"view_hp_delivery_charge_info_row",
                        "view_hp_delivery_charge_info_row", "view_hp_delivery_charge_info_row"},
                new int[]{2, 3, 4},
                new int[]{LayoutIds.deliveryChargeInfoRow, LayoutIds.deliveryChargeInfoRow, LayoutIds.deliveryChargeInfoRow});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 13 come from these ids, slot 0 is the root and slots 1 to 4 come from the
        // include table, giving the 14 slots requested in mapBindings.
        sViewsWithIds.put(ViewIds.container, 5);
        sViewsWithIds.put(ViewIds.title, 6);
        sViewsWithIds.put(ViewIds.image, 7);
        sViewsWithIds.put(ViewIds.bottomLayout, 8);
        sViewsWithIds.put(ViewIds.scrollView, 9);
        sViewsWithIds.put(ViewIds.iconText, 10);
        sViewsWithIds.put(app.R.id.closeHiv, 11);
        sViewsWithIds.put(app.R.id.headerHtv, 12);
        sViewsWithIds.put(app.R.id.rootLayout, 13);
    }

    private final DeliveryChargeSlabRowBinding rowFirst;
    private final DeliveryChargeSlabRowBinding rowSecond;
    private final DeliveryChargeSlabRowBinding rowThird;
    private long mDirtyFlags = -1;

    public DeliveryChargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DeliveryChargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ViewIds.container in slot 5 arrives in the parent's guideline parameter and slot 8
        // arrives as layoutBottomDelivery; the parent stores neither.
        super(bindingComponent, root, 0
                , (HPImageView) bindings[7]
                , (ConstraintLayout) bindings[5]
                , (HPIconTextView) bindings[10]
                , (HPTextView) bindings[6]
                , (NestedScrollView) bindings[9]
                , (LinearLayout) bindings[1]
                , (View) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[11]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        );
        this.rowFirst = (DeliveryChargeSlabRowBinding) bindings[2];
        // Registering each row as contained makes the row hand its rebind requests to this binding
        // instead of scheduling its own.
        setContainedBinding(this.rowFirst);
        this.rowSecond = (DeliveryChargeSlabRowBinding) bindings[3];
        setContainedBinding(this.rowSecond);
        this.rowThird = (DeliveryChargeSlabRowBinding) bindings[4];
        setContainedBinding(this.rowThird);
        this.rows.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // invalidateAll is called only after all three rows are assigned, because it calls
        // invalidateAll on each row and would fail on an unassigned one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        this.rowFirst.invalidateAll();
        this.rowSecond.invalidateAll();
        this.rowThird.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A row with pending work counts as pending here even when this binding's own flag is
        // clear, because the rows are executed from executeBindings.
        if (this.rowFirst.hasPendingBindings()) {
            return true;
        }
        if (this.rowSecond.hasPendingBindings()) {
            return true;
        }
        if (this.rowThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.rowFirst.setLifecycleOwner(lifecycleOwner);
        this.rowSecond.setLifecycleOwner(lifecycleOwner);
        this.rowThird.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs each row's pending bindings now rather than waiting for their own scheduled rebind,
        // so one execution of the parent settles the rows too.
        ViewDataBinding.executeBindingsOn(this.rowFirst);
        ViewDataBinding.executeBindingsOn(this.rowSecond);
        ViewDataBinding.executeBindingsOn(this.rowThird);
    }
}
