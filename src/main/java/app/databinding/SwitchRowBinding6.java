/*
 * Binds a 4-slot row with a switch and two text views. Slot 0 goes to the superclass as the
 * container instead of being kept in a field here. A single dirty flag tracks pending rebinds, and
 * there are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SwitchRowBinding6 extends SwitchRowBinding5 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 3. Slot 0 is not listed and is passed to the superclass as the container.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(resources.ViewIds.titleText, 1);
        viewsWithIds.put(resources.ViewIds.subtitleText, 2);
        viewsWithIds.put(resources.ViewIds.toggleSwitch, 3);
    }

    /**
     * -1L, every bit set, so a rebind is pending from the start.
     */
    private long dirtyFlags = -1L;

    public SwitchRowBinding6(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // 4 entries, one more than the highest slot (3).
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, includes, viewsWithIds));
    }
    private SwitchRowBinding6(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
            );
        // Uses the superclass field filled from slot 0, since this class keeps no root field of
        // its own.
        this.container.setTag(null);
        setRootTag(_root);
        // Comes after the container's tag is cleared and the root tag is set, because it requests
        // a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Nothing to set: every id and value returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never reports a change.
        return false;
    }
}
