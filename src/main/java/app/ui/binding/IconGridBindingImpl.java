/*
 * Creates the icon grid binding with no variables or observed fields. The public constructor fills
 * a seven-slot array through mapBindings. The private one casts it into IconGridBinding, clears
 * the root's plain tag, registers itself on the root and schedules the first rebind; after that
 * only the dirty flag changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.melneren.ViewIds;

public class IconGridBindingImpl extends IconGridBinding {

    // This layout has no included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps the ids of the bound views to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots map to parameters by position: image at 1 becomes image, primary_icon at 2 becomes
        // primaryIcon, content_layout at 4 becomes contentLayout, and secondary_icon at 6 becomes
        // secondaryIcon.
        sViewsWithIds.put(ViewIds.image, 1);
        sViewsWithIds.put(ViewIds.primary_icon, 2);
        sViewsWithIds.put(ViewIds.quaternary_icon, 3);
        sViewsWithIds.put(ViewIds.content_layout, 4);
        sViewsWithIds.put(ViewIds.tertiary_icon, 5);
        sViewsWithIds.put(ViewIds.secondary_icon, 6);

    }
    // Non-zero while a rebind is pending
    private long mDirtyFlags = -1;
    public IconGridBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private IconGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2], (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5], (android.widget.LinearLayout) bindings[4], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]);
        // this.root is the inherited ConstraintLayout field, bindings[0]. The root in the next
        // call is the constructor's View parameter.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind asks the base class to schedule a rebind, and that rebind runs
        // executeBindings, which resets the flag to 0.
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
        // Returns false because nothing is observed, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
