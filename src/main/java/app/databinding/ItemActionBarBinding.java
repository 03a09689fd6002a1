/*
 * Binds a row layout whose root is a LinearLayoutCompat and whose five views are found by ID. The
 * public constructor maps a six-slot array, passes slots 1 to 5 to the RecyclerBinding3
 * constructor, clears the root's tag, registers the binding and requests one rebind. After that
 * only the dirty flag changes: invalidateAll sets it, hasPendingBindings reports it and
 * executeBindings clears it.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class ItemActionBarBinding extends RecyclerBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // IDs take slots 1 to 5, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.change, 1);
        sViewsWithIds.put(ViewIds.messageIcon, 2);
        sViewsWithIds.put(ViewIds.notAvailable, 3);
        sViewsWithIds.put(ViewIds.subItems, 4);
        sViewsWithIds.put(ViewIds.vgSubItem, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ItemActionBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root plus five IDs. For example, ViewIds.messageIcon is slot 2 and is
        // passed first as an HPImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemActionBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here follows the superclass parameters, not the table. A mismatched view
        // type at an ID throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[3]
            );
        // The root cast is to LinearLayoutCompat, unlike the ConstraintLayout roots of similar
        // bindings. Its only use here is clearing its tag.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view for DataBindingUtil.getBinding.
        setRootTag(root);
        // Sets the flag to 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial 1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @SuppressLint("UnknownNullness") Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag without touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
