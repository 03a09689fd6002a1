/*
 * Binds a switch row whose root ConstraintLayout, slot 0, is held by the superclass as rowLayout.
 * The label, switch, info icon, divider and five more views are found by id in slots 1 to 9. No
 * variables or observed fields exist, so the only state is the dirty flag that invalidateAll sets
 * and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class SwitchRowBinding2 extends SwitchRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1L;


    static {
        includedLayouts = null;
        // Slot 0 is the root, found without an id. Slots 1 to 9 come from ids in both ViewIds and
        // app.R.id, which together with the root make the 10 slots passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.switchLabel, 1);
        viewsWithIds.put(ViewIds.toggleSwitch, 2);
        viewsWithIds.put(ViewIds.switchInfoIcon, 3);
        viewsWithIds.put(ViewIds.dividerLine, 4);
        viewsWithIds.put(app.R.id.notificationSc, 5);
        viewsWithIds.put(app.R.id.printHardInvoiceSwitch, 6);
        viewsWithIds.put(app.R.id.subtitleHtv, 7);
        viewsWithIds.put(app.R.id.titleHtv, 8);
        viewsWithIds.put(app.R.id.toggleNudgeHpiv, 9);
    }

    public SwitchRowBinding2(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }
    private SwitchRowBinding2(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The root goes to the superclass first, and SwitchCompat views come from slots 2, 5 and
        // 6. Each cast must match the view found at its slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.SwitchCompat) bindings[2]
                , (android.view.View) bindings[4]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[1]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[3]
                , (androidx.appcompat.widget.SwitchCompat) bindings[5]
                , (androidx.appcompat.widget.SwitchCompat) bindings[6]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[9]
        );
        // The root is held only through the superclass field rowLayout, so its plain tag is
        // cleared through that field. setRootTag then receives the constructor parameter.
        this.rowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules a pass whose only effect is clearing the flag, since nothing is bound.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        // Resetting to 0 is what makes hasPendingBindings return false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
