/*
 * Binds the icon row with no variables or observed fields. A four-slot array from mapBindings is
 * cast by position into IconRowBinding, and the root's plain tag is cleared. The binding is then
 * set as the root's tag and a rebind is requested. The dirty flag, changed only under the instance
 * lock, is its only field that changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.melneren.ViewIds;

public class IconRowBindingImpl extends IconRowBinding {

    // This layout has no included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps the ids of the bound views to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order is not field order: primary_icon at 2 becomes secondIcon, row_icon at 3
        // becomes firstIcon, and image at 1 becomes imageView.
        sViewsWithIds.put(ViewIds.image, 1);
        sViewsWithIds.put(ViewIds.primary_icon, 2);
        sViewsWithIds.put(ViewIds.row_icon, 3);

    }
    // Non-zero while a rebind is pending
    private long mDirtyFlags = -1;
    public IconRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IconRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2], (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset. No view is written, because the binding has no variables.
            mDirtyFlags = 0;
        }
    }
}
