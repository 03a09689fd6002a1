/*
 * Binds an 8-slot row layout. The constructor passes slots 7 down to 1 to the superclass in
 * reverse order, keeps slot 0 as the root and invalidates. A single dirty flag tracks whether a
 * rebind is pending, and no variables or observed fields are involved.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class InfoItemBinding extends ItemPriceRowBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 7; slot 0 stays free for the root layout.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(resources.ViewIds.titleText, 1);
        viewsWithIds.put(resources.ViewIds.subtitleText, 2);
        viewsWithIds.put(resources.ViewIds.leadingImage, 3);
        viewsWithIds.put(resources.ViewIds.leadingText, 4);
        viewsWithIds.put(resources.ViewIds.divider, 5);
        viewsWithIds.put(resources.ViewIds.detailText, 6);
        viewsWithIds.put(resources.ViewIds.captionText, 7);
    }

    /**
     * -1L sets all bits, so hasPendingBindings returns true from creation until executeBindings
     * runs.
     */
    private long dirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public InfoItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // 8 entries, one more than the highest slot (7).
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 8, includes, viewsWithIds));
    }
    private InfoItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The arguments run from slot 7 down to slot 1, so captionText's view (slot 7) is the
        // first argument and titleText's view (slot 1) is the last.
        super(_bindingComponent, _root, 0
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
            , (android.view.View) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to _root.
        this.rootLayout.setTag(null);
        setRootTag(_root);
        // Comes last, once every view field is set, so the rebind it requests finds the binding
        // complete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only changed inside synchronized(this), which keeps the write visible to
                // hasPendingBindings and executeBindings on other threads.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; any id and value returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only bind work is resetting the flag, since no variables are bound to the views.
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed field can mark the row dirty.
        return false;
    }
}
