/*
 * Binds a refund layout with a title, a subtitle, an info text, a separator and three copies of an
 * included refund-item layout inside a LinearLayoutCompat, all under a ConstraintLayout root that
 * the superclass receives as slot 0. mapBindings fills 9 slots, with the include parent in slot 1
 * and the three child bindings in slots 2 to 4. The children are registered as contained, and each
 * of invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings handles this
 * binding's own state and then forwards to the first, second and third child in turn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.R;

public class RefundItemsBinding extends IconRowBinding4 {

    /**
     * The 9 slots are the root in 0, the include parent in 1, the includes in 2 to 4 and the ids
     * in 5 to 8; setIncludes places the three refund-item layouts, in order, under the view in
     * slot 1.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1,
                new String[]{"layout_refund_item", "layout_refund_item", "layout_refund_item"},
                new int[]{2, 3, 4},
                new int[]{R.layout.layout_refund_item,
                        R.layout.layout_refund_item,
                        R.layout.layout_refund_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separatorView, 5);
        sViewsWithIds.put(R.id.refundTitleText, 6);
        sViewsWithIds.put(R.id.refundSubtitleText, 7);
        sViewsWithIds.put(R.id.refundInfoText, 8);
    }

    // views
    @NonNull
    private final TwoIconTextBinding firstItem;
    /**
     * The item fields are final and assigned only in the constructor, so the forwarding methods
     * can call them once construction has finished.
     */
    @NonNull
    private final TwoIconTextBinding secondItem;
    @NonNull
    private final TwoIconTextBinding thirdItem;

    public RefundItemsBinding(@NonNull DataBindingComponent rootting, @NonNull View root) {
        this(rootting, root, mapBindings(rootting, root, 9, sIncludes, sViewsWithIds));
    }

    private RefundItemsBinding(DataBindingComponent rootting, View root, Object[] bindings) {
        // The slots follow the superclass parameter order rather than numeric order; for example,
        // the info text in slot 8 comes before the title in slot 6.
        super(rootting, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
                , (android.view.View) bindings[5]
        );
        this.rootLayout.setTag(null);
        // The children must be assigned before the invalidateAll below, which calls each of them;
        // setContainedBinding routes their rebind requests through this binding.
        this.firstItem = (TwoIconTextBinding) bindings[2];
        setContainedBinding(this.firstItem);
        this.secondItem = (TwoIconTextBinding) bindings[3];
        setContainedBinding(this.secondItem);
        this.thirdItem = (TwoIconTextBinding) bindings[4];
        setContainedBinding(this.thirdItem);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the children here means a single call marks the whole tree dirty, and a
        // single requestRebind schedules it.
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks run in child order and stop at the first child with pending work.
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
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
        // Each child gets the same owner as this binding, null included.
        firstItem.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
        thirdItem.setLifecycleOwner(lifecycleOwner);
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
        // This binding's flag is cleared first, and then the children's pending bindings run in
        // first, second, third order.
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
        executeBindingsOn(thirdItem);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
