/*
 * Maps layout_outlet_item_contact_edit's views onto the fields InputFormBinding declares, so code
 * written against InputFormBinding works on this row too. mapBindings fills a seven-slot array,
 * and the constructor passes slots in the base's parameter order, which differs from the slot
 * order. The root in slot 0 goes second, and each input's layout is passed after its edit text. A
 * single dirty bit covers rebinds, as there are no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdara.app.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for layout_outlet_item_contact_edit, an outlet contact's row on the outlet edit screen:
 * no variables; the row's error text, its name and phone fields and its delete icon in
 * InputFormBinding's views.
 */
public class LayoutOutletItemContactEditBinding extends InputFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each input pairs with its layout: firstInput in slot 3 with firstInputLayout in slot 2, and
     * secondInput in slot 6 with secondInputLayout in slot 5.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.formIcon, 1);
        sViewsWithIds.put(R.id.firstInputLayout, 2);
        sViewsWithIds.put(R.id.firstInput, 3);
        sViewsWithIds.put(R.id.formImage, 4);
        sViewsWithIds.put(R.id.secondInputLayout, 5);
        sViewsWithIds.put(R.id.secondInput, 6);
    }

    /**
     * -1 marks the binding pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutOutletItemContactEditBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutOutletItemContactEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as a ConstraintLayout, so the layout's root must be one or
        // the cast fails. The slots then go 3, 2, 4, 6, 5 to match the base parameters.
        super(bindingComponent, root, 0
            , (HPIconTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextInputEditText) bindings[3]
            , (HPTextInputLayout) bindings[2]
            , (HPImageView) bindings[4]
            , (TextInputEditText) bindings[6]
            , (HPTextInputLayout) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the first rebind after the root is tagged.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, although no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so this only clears the bit.
            mDirtyFlags = 0;
        }
    }
}
