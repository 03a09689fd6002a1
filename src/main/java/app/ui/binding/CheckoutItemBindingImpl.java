/*
 * Binds the checkout row layout with no variables or observed fields. Construction maps the root
 * plus eighteen views with ids into a nineteen-slot array and passes them by position to
 * CheckoutItemBinding. It then clears and sets the root tags and schedules the first rebind. A
 * single dirty flag, guarded by the instance lock, ties invalidateAll, executeBindings and
 * hasPendingBindings together; executeBindings only clears it and updates no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.melneren.ViewIds;

public class CheckoutItemBindingImpl extends CheckoutItemBinding {

    // This layout has no included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps the ids of the bound views to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its slot in the array that mapBindings fills, and slot 0 is the
        // root. For example, meta_text at 1 reaches metaText and checkout_progress_bar at 18
        // reaches payNowProgress.
        sViewsWithIds.put(ViewIds.meta_text, 1);
        sViewsWithIds.put(ViewIds.forward_text, 2);
        sViewsWithIds.put(ViewIds.quantity_text, 3);
        sViewsWithIds.put(ViewIds.row_layout, 4);
        sViewsWithIds.put(ViewIds.check_box, 5);
        sViewsWithIds.put(ViewIds.status_text, 6);
        sViewsWithIds.put(ViewIds.header_text, 7);
        sViewsWithIds.put(ViewIds.checkout_title_text, 8);
        sViewsWithIds.put(ViewIds.detail_text, 9);
        sViewsWithIds.put(ViewIds.checkout_content_layout, 10);
        sViewsWithIds.put(ViewIds.checkout_thumbnail, 11);
        sViewsWithIds.put(ViewIds.discount_text, 12);
        sViewsWithIds.put(ViewIds.dot_image, 13);
        sViewsWithIds.put(ViewIds.checkout_price_text, 14);
        sViewsWithIds.put(ViewIds.stepper_layout, 15);
        sViewsWithIds.put(ViewIds.checkout_subtitle_text, 16);
        sViewsWithIds.put(ViewIds.checkout_divider, 17);
        sViewsWithIds.put(ViewIds.checkout_progress_bar, 18);

    }
    // Non-zero while a rebind is pending
    private long mDirtyFlags = -1;
    public CheckoutItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is the root plus the eighteen ids above. A new id needs both a new index here and a
        // matching cast in the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private CheckoutItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order, not index order. availableWalletHtv is bindings[8],
        // checkoutHtv is bindings[7], and payNowWrapperCl, the twelfth view, is bindings[0].
        super(bindingComponent, root, 0, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8], (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7], (com.elsavo.app.hpuikit.atom.HPImageView) bindings[17], (com.elsavo.app.hpuikit.atom.HPTextView) bindings[16], (com.elsavo.app.hpuikit.atom.HPImageView) bindings[13], (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (com.elsavo.app.hpuikit.atom.HPImageView) bindings[11], (com.elsavo.app.hpuikit.atom.HPTextView) bindings[14], (com.elsavo.app.hpuikit.atom.HPTextView) bindings[12], (androidx.constraintlayout.widget.ConstraintLayout) bindings[15], (android.widget.ProgressBar) bindings[18], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2], (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3], (com.elsavo.app.hpuikit.atom.HPTextView) bindings[1], (androidx.appcompat.widget.AppCompatCheckBox) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9], (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]);
        // The root's plain tag is cleared once mapBindings has run. setRootTag then attaches this
        // binding to root so that DataBindingUtil.getBinding can return it.
        this.payNowWrapperCl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 1 marks the whole layout dirty. The lock makes the write visible to
        // executeBindings and hasPendingBindings on other threads.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: localFieldCount is 0, so no observable is registered and there is no
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
