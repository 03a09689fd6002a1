/*
 * Binds a refund layout whose container view holds three included item layouts, each with its own
 * child binding. The parent forwards its calls: executeBindings, invalidateAll and
 * setLifecycleOwner each reach all three children. hasPendingBindings reports true if the parent
 * or any child is dirty. mDirtyFlags is the parent's own flag and holds no view data, because
 * nothing is bound here.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class RefundDetailsBinding extends ActionRowBinding {

    /**
     * Non-null here: it tells mapBindings to build child bindings for the included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * The three children are the bindings that mapBindings places in slots 2, 3 and 4.
     */
    private final TwoIconTextBinding layoutOne;
    private final TwoIconTextBinding layoutTwo;
    private final TwoIconTextBinding layoutThree;

    private long mDirtyFlags = -1;
    static {
        // three refund item layouts included at binding indexes 2, 3 and 4 inside the container at index 1
        String[] includes = { "layout_refund_item", "layout_refund_item", "layout_refund_item" };
        // Slot indexes the child bindings are written to. The include names and layout ids pair
        // with them by position.
        int[] includeLayouts = { 2, 3, 4 };
        int[] includesIds = { app.res.LayoutIds.layoutRefundItem, app.res.LayoutIds.layoutRefundItem, app.res.LayoutIds.layoutRefundItem };
        // 13 matches the bindings array length given to mapBindings: root, container, three
        // includes and eight id views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The first argument, 1, is the slot of the container view whose children are the
        // includes.
        sIncludes.setIncludes(1, includes, includeLayouts, includesIds);
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.res.ViewIds.beneficiaryTitle, 5);
        sViewsWithIds.put(app.res.ViewIds.beneficiaryValue, 6);
        sViewsWithIds.put(app.res.ViewIds.refundIcon, 7);
        sViewsWithIds.put(app.res.ViewIds.callLabel, 8);
        sViewsWithIds.put(app.res.ViewIds.status, 9);
        sViewsWithIds.put(app.res.ViewIds.call, 10);
        sViewsWithIds.put(app.res.ViewIds.itemAction, 11);
        sViewsWithIds.put(app.res.ViewIds.title, 12);
    }
    public RefundDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots: 0 for the root, 1 for the include container, 2 to 4 for the child bindings,
        // and 5 to 12 for the mapped ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The children run after the parent clears its own flag, in the order one, two, three.
        executeBindingsOn(this.layoutOne);
        executeBindingsOn(this.layoutTwo);
        executeBindingsOn(this.layoutThree);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only when the parent itself is clean, and the check stops at
        // the first pending one.
        if (layoutOne.hasPendingBindings()) {
            return true;
        }
        if (layoutTwo.hasPendingBindings()) {
            return true;
        }
        if (layoutThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // The children are invalidated before requestRebind, so the single scheduled pass finds
        // all of them dirty.
        this.layoutOne.invalidateAll();
        this.layoutTwo.invalidateAll();
        this.layoutThree.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included layouts observe LiveData against the same
        // lifecycle as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutOne.setLifecycleOwner(lifecycleOwner);
        this.layoutTwo.setLifecycleOwner(lifecycleOwner);
        this.layoutThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, without storing the value or passing it to the children.
        return true;
    }

    private RefundDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order does not follow slot order. For example, slot 1, the include container,
        // is the fifth view argument and is cast to LinearLayoutCompat.
        super(bindingComponent, root, 0
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 2 to 4 hold binding objects rather than views, because sIncludes declared them as
        // includes.
        this.layoutOne = (app.databinding.TwoIconTextBinding) bindings[2];
        // Registers the child with this binding as its container.
        setContainedBinding(this.layoutOne);
        this.layoutTwo = (app.databinding.TwoIconTextBinding) bindings[3];
        setContainedBinding(this.layoutTwo);
        this.layoutThree = (app.databinding.TwoIconTextBinding) bindings[4];
        setContainedBinding(this.layoutThree);
        // buttonGroup is a superclass field, and its tag is cleared the same way as the root's.
        this.buttonGroup.setTag(null);
        setRootTag(root);
        // Must come after the children are stored, because invalidateAll calls into all three.
        // Running it earlier would throw NullPointerException.
        invalidateAll();
    }
}
