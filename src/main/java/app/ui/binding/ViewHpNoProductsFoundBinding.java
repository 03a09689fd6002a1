/*
 * Binds the empty-products layout through IncludedToolbarBinding, passing it two text views and a
 * refresh button found by id. mapBindings fills a four-slot array, the root stays in slot 0 and
 * has only its tag cleared, and the dirty flag is the only state this class keeps.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ViewIds;

/**
 * Binding for view_hp_no_products_found: no variables; the title, subtitle and refresh button are
 * found by id.
 */
public class ViewHpNoProductsFoundBinding extends IncludedToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Title, subtitle and refresh button take slots 1, 2 and 3.
        sViewsWithIds.put(ViewIds.noProductsTitle, 1);
        sViewsWithIds.put(ViewIds.noProductsSubTitle, 2);
        sViewsWithIds.put(ViewIds.refreshButton, 3);
    }

    private long mDirtyFlags = -1L;

    public ViewHpNoProductsFoundBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots hold the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewHpNoProductsFoundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the subtitle from slot 2 before the title from slot 1, then the
        // button from slot 3. Swapping the two indices would swap the parent's text fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the one pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with the single bit 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // executePendingBindings only calls executeBindings while this is true.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a rebind is never requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views. Clearing the flag finishes the pass.
            mDirtyFlags = 0;
        }
    }
}
