/*
 * Binds an order details layout that embeds two included layouts, an order status header and a
 * refund summary row, as child bindings. Both children are registered with setContainedBinding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to both
 * children after handling the outer flags. The outer layout binds no variables, so a pass clears
 * its flags and then runs the children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class OrderDetailsBinding extends ProductBottomBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table puts the order status layout inside the view in slot 1 as slot 3, and
        // the refund summary inside the view in slot 2 as slot 4, so mapBindings fills slots 3 and
        // 4 with child bindings instead of plain views.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, new String[] {"layout_order_details_order_status"}, new int[] {3}, new int[] {app.R.layout.layout_order_details_order_status});
        sIncludes.setIncludes(2, new String[] {"layout_order_details_refund_summary"}, new int[] {4}, new int[] {app.R.layout.layout_order_details_refund_summary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.R.id.address_view, 5);
        sViewsWithIds.put(app.R.id.call_icon, 6);
        sViewsWithIds.put(app.R.id.cam_status, 7);
        sViewsWithIds.put(app.R.id.header_divider, 8);
        sViewsWithIds.put(app.R.id.icon_container, 9);
        sViewsWithIds.put(app.R.id.icon_container_last, 10);
        sViewsWithIds.put(app.R.id.iconContinueOrder, 11);
        sViewsWithIds.put(app.R.id.iconFaq, 12);
        sViewsWithIds.put(app.R.id.iconHelp, 13);
        sViewsWithIds.put(app.R.id.iconStatus, 14);
        sViewsWithIds.put(app.R.id.iconTracking, 15);
        sViewsWithIds.put(app.R.id.items_label, 16);
        sViewsWithIds.put(app.R.id.listViewRefunds, 17);
        sViewsWithIds.put(app.R.id.locations, 18);
        sViewsWithIds.put(app.R.id.location_icon, 19);
        sViewsWithIds.put(app.R.id.orderIcon, 20);
        sViewsWithIds.put(app.R.id.close_indicator, 21);
        sViewsWithIds.put(app.R.id.refund_starter, 22);
        sViewsWithIds.put(app.R.id.textAddressHead, 23);
    }
    private final ConstraintLayout orderStatusContainer;
    private final ConstraintLayout refundContainer;
    private final ActionRowBinding refundSummaryBinding;
    private long mDirtyFlags = -1L;

    public OrderDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private OrderDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the superclass there is one observed local field, which onFieldChange
        // handles as id 0.
        super(bindingComponent, root, 1
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[5]
            , (android.view.View) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (OrderStatusBinding) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[20]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[18]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[16]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[17]
            );
        this.orderStatusContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.orderStatusContainer.setTag(null);
        this.refundContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.refundContainer.setTag(null);
        this.refundSummaryBinding = (ActionRowBinding) bindings[4];
        // A contained child routes its rebind requests to this binding, so it updates during the
        // parent's pass.
        setContainedBinding(this.refundSummaryBinding);
        setContainedBinding(this.headerView);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the outer flag to 0x2 and invalidates both children, so a full invalidate also
     * rebinds the included layouts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        headerView.invalidateAll();
        refundSummaryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The outer flags are checked first under the lock; pending work in either child alone is
        // enough to report true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (refundSummaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the owner on to both children, so the included layouts use the same owner as the
     * outer one.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
        refundSummaryBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOrderStatusChanged((OrderStatusBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) on the header child sets bit 0x1 and returns true; a
     * change to any single property id is ignored and returns false.
     */
    private boolean onOrderStatusChanged(OrderStatusBinding HeaderView, int fieldId) {
        if (fieldId == app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Which bit was set is not examined; every pass clears the flags and then runs the header
        // child's pending bindings before the refund summary's.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerView);
        executeBindingsOn(refundSummaryBinding);
    }
}
