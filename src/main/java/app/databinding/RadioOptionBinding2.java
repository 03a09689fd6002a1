/*
 * Binds a 12-slot option-row layout whose id map mixes two id classes, so two sets of views fill
 * slots 1 to 6 and 7 to 11. The constructor passes all eleven to the superclass, keeps slot 0 as
 * the root and invalidates. One dirty flag tracks pending rebinds, and there are no variables or
 * observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RadioOptionBinding2 extends RadioOptionBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 6 use resources.ViewIds and slots 7 to 11 use app.R.id. Slot 1 holds a
     * RadioButton and slot 10 an HPRadioButton, so the two ranges map to distinct views.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(resources.ViewIds.optionRadio, 1);
        viewsWithIds.put(resources.ViewIds.optionTitle, 2);
        viewsWithIds.put(resources.ViewIds.optionSubtitle, 3);
        viewsWithIds.put(resources.ViewIds.optionPrimaryInfo, 4);
        viewsWithIds.put(resources.ViewIds.optionSecondaryInfo, 5);
        viewsWithIds.put(resources.ViewIds.divider, 6);
        viewsWithIds.put(app.R.id.outletAddressHtv, 7);
        viewsWithIds.put(app.R.id.outletDeliverySlotHitv, 8);
        viewsWithIds.put(app.R.id.outletNameHtv, 9);
        viewsWithIds.put(app.R.id.outletRb, 10);
        viewsWithIds.put(app.R.id.outletStatusHitv, 11);
    }

    /**
     * Starts at -1L (every bit set), so the row is pending until executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RadioOptionBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // 12 is one more than the highest slot (11), leaving slot 0 for the root layout.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 12, includes, viewsWithIds));
    }
    private RadioOptionBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The first six arguments do not follow slot order: slot 3 goes first and slot 1 fourth.
        // The last five follow slots 7 to 11 in order.
        super(_bindingComponent, _root, 0
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            , (android.view.View) bindings[6]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9]
                , (com.elsavo.app.hpuikit.atom.HPRadioButton) bindings[10]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag; setRootTag then links the binding to _root.
        this.rootLayout.setTag(null);
        setRootTag(_root);
        // Runs after all fields are assigned, because it requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by synchronized(this), as every read and reset of the flag is.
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
        // No variables: any id and value is accepted, nothing is stored, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all executeBindings does here.
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so field changes never schedule a rebind.
        return false;
    }
}
