/*
 * Binds an outlet details layout of delivery, status, address and management rows, none with
 * binding expressions, plus one included outlet item layout held as a child binding. The
 * constructor maps 38 slots, passes 36 views to the superclass and keeps the root and the included
 * child here. Invalidation, pending checks, the lifecycle owner and each binding pass are
 * forwarded to the child, which is the only part that does work during a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class OutletListBinding extends ProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The included outlet item layout sits inside the view in slot 1, and its child binding
        // fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(1, new String[] {"layout_outlet_item"}, new int[] {2}, new int[] {app.R.layout.layout_outlet_item});
        // Ids for slots 3 to 37; slot 0, the root, and slot 1 are found by tag instead, which is
        // why both have their tags cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.R.id.delivery_time_container, 3);
        sViewsWithIds.put(app.R.id.add_card_icon, 4);
        sViewsWithIds.put(app.R.id.info_icon, 5);
        sViewsWithIds.put(app.R.id.delivery_time_icon_label, 6);
        sViewsWithIds.put(app.R.id.delivery_time_process, 7);
        sViewsWithIds.put(app.R.id.title_indicator, 8);
        sViewsWithIds.put(app.R.id.outlet_scheduled_title, 9);
        sViewsWithIds.put(app.R.id.outlet_scheduled_supporting, 10);
        sViewsWithIds.put(app.R.id.scheduled_container, 11);
        sViewsWithIds.put(app.R.id.phone_number, 12);
        sViewsWithIds.put(app.R.id.title_delivery, 13);
        sViewsWithIds.put(app.R.id.outlet_delivery_supporting, 14);
        sViewsWithIds.put(app.R.id.delivery_time_container_collapsed, 15);
        sViewsWithIds.put(app.R.id.delivery_time_container_collapsed_icon, 16);
        sViewsWithIds.put(app.R.id.delivery_time_container_collapsed_primary, 17);
        sViewsWithIds.put(app.R.id.container_status, 18);
        sViewsWithIds.put(app.R.id.status_icon, 19);
        sViewsWithIds.put(app.R.id.status_label, 20);
        sViewsWithIds.put(app.R.id.post_message_icon, 21);
        sViewsWithIds.put(app.R.id.post_message_supporting, 22);
        sViewsWithIds.put(app.R.id.address_icon, 23);
        sViewsWithIds.put(app.R.id.address_text, 24);
        sViewsWithIds.put(app.R.id.outlet_location_icon, 25);
        sViewsWithIds.put(app.R.id.outlet_address, 26);
        sViewsWithIds.put(app.R.id.container_delivery, 27);
        sViewsWithIds.put(app.R.id.iconTracking, 28);
        sViewsWithIds.put(app.R.id.container_manage, 29);
        sViewsWithIds.put(app.R.id.switcher_visibility, 30);
        sViewsWithIds.put(app.R.id.pausing, 31);
        sViewsWithIds.put(app.R.id.manage_settings_icon_label, 32);
        sViewsWithIds.put(app.R.id.help_tip_icon_label, 33);
        sViewsWithIds.put(app.R.id.view_line, 34);
        sViewsWithIds.put(app.R.id.close_indicator, 35);
        sViewsWithIds.put(app.R.id.container_cuisines, 36);
        sViewsWithIds.put(app.R.id.delivery_message_icon, 37);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout outletListContainer;
    /**
     * Child binding for the included outlet item; it is created by mapBindings and receives every
     * invalidate, pending check, lifecycle owner and pass from this binding.
     */
    private final IconBarBinding outletItemBinding;
    /**
     * Starts as all ones, is set to 0x1 by invalidateAll and is cleared by executeBindings; only
     * whether it is zero is ever checked.
     */
    private long mDirtyFlags = -1L;

    public OutletListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private OutletListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The 36 views follow the superclass parameter order, so slot
        // numbers appear out of sequence; slots 0 and 2 are absent because the root and the child
        // are held here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[27]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[19]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[25]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[13]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[37]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[22]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[16]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[32]
            , (androidx.appcompat.widget.SwitchCompat) bindings[33]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[35]
            , (com.elsavo.app.hpuikit.organism.HPRefreshView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.appcompat.widget.SwitchCompat) bindings[31]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[30]
            );
        this.outletListContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.outletListContainer.setTag(null);
        this.outletItemBinding = (IconBarBinding) bindings[2];
        // Makes the child route its rebind requests through this binding.
        setContainedBinding(this.outletItemBinding);
        // rowHelp is a field set by the superclass constructor from slot 1. Its mapping
        // tag is cleared the same way.
        this.rowHelp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Also invalidates the child, so a full refresh covers the included outlet item.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        outletItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child alone is enough to report true, even when the outer flags are
        // zero.
        if (outletItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The owner is handed to the child as well, so the included layout uses the same one.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        outletItemBinding.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Returns false for any id; with no observed fields, no field change can schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After the outer flags are cleared, the pass only runs the child's pending bindings.
        executeBindingsOn(outletItemBinding);
    }
}
