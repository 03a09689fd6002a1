/*
 * Binds a payment-failed layout with a status area (frame, layout, title and icon), a content
 * frame, a footer with text and a primary action, a divider, a barrier, a guideline and one
 * included item layout inside a LinearLayoutCompat. It observes one field: the included binding is
 * local field 0, and a BR._all change reported for it sets bit 0x1 of the dirty flag, while
 * invalidateAll uses bit 0x2. Invalidation, pending checks, the lifecycle owner and execution are
 * each forwarded to the included binding after this binding handles its own flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.BR;
import app.R;

public class PaymentFailedBinding extends FrameItemBinding {

    /**
     * There are 15 slots: the root, the include parent in slot 1, the include in slot 2 and the 12
     * ids below in slots 3 to 14.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(15);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1,
                new String[]{"adapter_item_hp_payment_failed"},
                new int[]{2},
                new int[]{R.layout.adapter_item_hp_payment_failed});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusFrame, 3);
        sViewsWithIds.put(R.id.statusLayout, 4);
        sViewsWithIds.put(R.id.statusTitleText, 5);
        sViewsWithIds.put(R.id.statusIcon, 6);
        sViewsWithIds.put(R.id.contentBarrier, 7);
        sViewsWithIds.put(R.id.dividerView, 8);
        sViewsWithIds.put(R.id.contentFrame, 9);
        sViewsWithIds.put(R.id.footerFrame, 10);
        sViewsWithIds.put(R.id.footerLayout, 11);
        sViewsWithIds.put(R.id.footerText, 12);
        sViewsWithIds.put(R.id.primaryActionText, 13);
        sViewsWithIds.put(R.id.centerGuideline, 14);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat container;

    public PaymentFailedBinding(@NonNull DataBindingComponent rootting, @NonNull View root) {
        this(rootting, root, mapBindings(rootting, root, 15, sIncludes, sViewsWithIds));
    }

    private PaymentFailedBinding(DataBindingComponent rootting, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and onFieldChange handles its only id, 0;
        // the included binding from slot 2 is among the superclass arguments.
        super(rootting, root, 1
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[13]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[6]
                , (android.widget.FrameLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[3]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
                , (MediaCardBinding2) bindings[2]
                , (android.widget.FrameLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12]
                , (android.view.View) bindings[8]
                , (androidx.constraintlayout.widget.Barrier) bindings[7]
                , (android.view.View) bindings[14]
        );
        // frameItem is a superclass field, so it can only be registered as contained after the
        // super call returns; from then on its rebind requests go through this binding.
        setContainedBinding(this.frameItem);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // container is the include parent from slot 1, and its tag is cleared the same way as the
        // root's.
        this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any 0x1 bit left by onItemChanged; either bit on its own
            // keeps hasPendingBindings true.
            mDirtyFlags = 0x2L;
        }
        frameItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frameItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frameItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id is not observed here and returns
        // false.
        switch (localFieldId) {
            case 0:
                return onItemChanged((MediaCardBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(MediaCardBinding2 Item, int fieldId) {
        // Only a change covering all fields marks this binding dirty, while a change to a single
        // field id returns false and leaves the flag alone; for example, a flag of 0 becomes 0x1
        // and a flag of 0x2 becomes 0x3.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Both bits are dropped together, and then the included binding's own pending bindings
            // run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frameItem);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
