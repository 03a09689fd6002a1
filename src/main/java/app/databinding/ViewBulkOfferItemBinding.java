/*
 * Binds a layout with one looked-up view, the icon at slot 1, and passes it to IconBinding2's
 * constructor. Slot 0 holds the root, whose tag is cleared before the binding registers itself on
 * it. invalidateAll sets the dirty flag and executeBindings clears it, binding nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.evdara.app.R;

/**
 * Binding for view_bulk_offer_item: no variables; its icon view is the one IconBinding2 holds, the
 * type that the cart error item's binding reads this include as.
 */
public class ViewBulkOfferItemBinding extends IconBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconView, 1);
    }

    private long mDirtyFlags = -1L;

    public ViewBulkOfferItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 is the root plus the single iconView entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewBulkOfferItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast throws ClassCastException if the view with the iconView id is not an
        // HPIconTextView.
        super(bindingComponent, root, 0, (HPIconTextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Reports every variable id as accepted without storing it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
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
    }
}
