/*
 * Binds an order-details screen whose content layout includes an order-status layout, and tracks
 * changes reported by that included binding. mapBindings fills a 23-slot array: slot 0 is the
 * scroll root, slot 1 the content layout holding the include, slot 2 the included binding, and
 * slots 3 to 22 the id-mapped views. Two dirty bits share one long. Bit 0x1 is set when the
 * included binding reports a matching field change, and bit 0x2 is set by invalidateAll.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding first and then pass through to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OrderDetailsBinding2 extends IncludedViewContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollRoot;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    static {
        // Include entries are keyed by the slot of the containing view. The include sits in slot
        // 1, so 1 must stay below the 23 given.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The single order-status include gets slot 2.
        sIncludes.setIncludes(1,
                new String[]{"layout_order_details_order_status"},
                new int[]{2},
                new int[]{app.LayoutIds.LAYOUT_ORDER_DETAILS_ORDER_STATUS});
        // Id lookups begin at 3 because slots 0 to 2 hold the root, the content layout and the
        // include. The highest slot is 22, so the array size is 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.ViewIds.ORDER_SUMMARY, 3);
        sViewsWithIds.put(app.ViewIds.ORDER_ID_TEXT, 4);
        sViewsWithIds.put(app.ViewIds.ORDER_DATE_TEXT, 5);
        sViewsWithIds.put(app.ViewIds.STATUS_LAYOUT, 6);
        sViewsWithIds.put(app.ViewIds.ITEMS_LAYOUT, 7);
        sViewsWithIds.put(app.ViewIds.ITEM_TITLE, 8);
        sViewsWithIds.put(app.ViewIds.ITEM_PRICE, 9);
        sViewsWithIds.put(app.ViewIds.TOTAL_LAYOUT, 10);
        sViewsWithIds.put(app.ViewIds.TOTAL_TEXT, 11);
        sViewsWithIds.put(app.ViewIds.ITEMS_LIST, 12);
        sViewsWithIds.put(app.ViewIds.PAYMENT_TEXT, 13);
        sViewsWithIds.put(app.ViewIds.ADDRESS_LAYOUT, 14);
        sViewsWithIds.put(app.ViewIds.ADDRESS_TEXT, 15);
        sViewsWithIds.put(app.ViewIds.PHONE_TEXT, 16);
        sViewsWithIds.put(app.ViewIds.ORDER_DIVIDER, 17);
        sViewsWithIds.put(app.ViewIds.TIMELINE_LIST, 18);
        sViewsWithIds.put(app.ViewIds.ACTION_LAYOUT, 19);
        sViewsWithIds.put(app.ViewIds.BOTTOM_DIVIDER, 20);
        sViewsWithIds.put(app.ViewIds.BACK_BUTTON, 21);
        sViewsWithIds.put(app.ViewIds.HELP_TEXT, 22);
    }


    public OrderDetailsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private OrderDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which makes local field 0 the one routed to
        // onOrderStatusChanged. bindings[2] is the included order-status binding, the only
        // argument of that type.
        super(bindingComponent, root, 1
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[22]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (app.databinding.OrderStatusBinding) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[13]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[15]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[16]
        );
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Registers this binding as the included binding's container, so rebinds requested by the
        // child are routed through this one.
        setContainedBinding(this.includedBinding);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 because bit 0x1 belongs to field changes from the include. For example,
            // a matching change that arrives before the first pass leaves the flags at 0x3, and
            // executeBindings clears both bits.
            mDirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled. Any other id returns false and leaves the flags
        // unchanged.
        switch (localFieldId) {
            case 0 :
                return onOrderStatusChanged((app.databinding.OrderStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onOrderStatusChanged(app.databinding.OrderStatusBinding orderStatus, int fieldId) {
        // A change counts only for this field id. It sets bit 0x1 and returns true so the base
        // class treats it as needing a rebind; any other id returns false.
        if (fieldId == app.BindingVariables.ORDER_STATUS) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id with true and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The include runs its own pending bindings after this binding has cleared its flags.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
