/*
 * Binds the empty-orders layout, whose only mapped view is an action button handed to
 * NoOrdersFoundBinding's constructor. mapBindings fills a two-slot array from sViewsWithIds. The
 * dirty flag is the only state, set by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPButton;

/**
 * Binding for view_hp_no_orders_found: no variables; the root and its action button.
 */
public class ViewHpNoOrdersFoundBinding extends NoOrdersFoundBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The button is the only mapped id and takes slot 1, after the root in slot 0.
        sViewsWithIds.put(app.R.id.actionButton, 1);
    }

    private long mDirtyFlags = -1L;

    public ViewHpNoOrdersFoundBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots hold the root plus the action button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewHpNoOrdersFoundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view with this id that is not an HPButton throws ClassCastException here.
        super(bindingComponent, root, 0, (HPButton) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves one pass pending, which requestRebind schedules for a later frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit 0x1 over the initial -1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // While this is false, executePendingBindings skips executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns true and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass writes no views. It only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
