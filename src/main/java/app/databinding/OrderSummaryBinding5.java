/*
 * Binds an order-line layout made of a product image and name, an edit label, issue quantity and
 * issue type rows, issue details, a price row, a barrier, a space and two dividers under a
 * ConstraintLayout. This class keeps no root field of its own: slot 0 from mapBindings goes
 * straight to the superclass along with slots 1 to 14. There are no variables or observed fields,
 * so the dirty flag only records that a rebind was requested, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.R;

public class OrderSummaryBinding5 extends IconGridBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Fourteen ids fill slots 1 to 14, and with the root in slot 0 that gives the array size of 15
     * used by the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.separatorView, 1);
        sViewsWithIds.put(R.id.bottomSpace, 2);
        sViewsWithIds.put(R.id.productImageIv, 3);
        sViewsWithIds.put(R.id.productNameHtv, 4);
        sViewsWithIds.put(R.id.editHtv, 5);
        sViewsWithIds.put(R.id.issueQtyLabelHtv, 6);
        sViewsWithIds.put(R.id.issueQtyHtv, 7);
        sViewsWithIds.put(R.id.issueTypeLabelHtv, 8);
        sViewsWithIds.put(R.id.issueTypeHtv, 9);
        sViewsWithIds.put(R.id.detailBarrier, 10);
        sViewsWithIds.put(R.id.issueDetailsHtv, 11);
        sViewsWithIds.put(R.id.priceLabelHtv, 12);
        sViewsWithIds.put(R.id.priceHtv, 13);
        sViewsWithIds.put(R.id.bottomDivider, 14);
    }

    public OrderSummaryBinding5(@NonNull DataBindingComponent rootting, @NonNull View root) {
        this(rootting, root, mapBindings(rootting, root, 15, sIncludes, sViewsWithIds));
    }

    private OrderSummaryBinding5(DataBindingComponent rootting, View root, Object[] bindings) {
        // Each cast must match the view type inflated for that id, since a mismatch throws
        // ClassCastException; an id missing from the layout passes null instead.
        super(rootting, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[14]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[3]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
                , (androidx.constraintlayout.widget.Barrier) bindings[10]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[13]
                , (android.view.View) bindings[1]
                , (android.widget.Space) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
        );
        // rootLayout is a superclass field, so it can only be used once the super call has
        // returned; its tag is cleared before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field initializer leaves every bit set before the constructor body runs; this
            // narrows the flag to one pending bit, and requestRebind schedules the pass that ends
            // in executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the all-bits value set before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock shared with invalidateAll keeps flag updates from different
        // threads consistent; this pass writes no view values.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
