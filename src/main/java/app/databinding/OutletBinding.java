/*
 * Binds an outlet layout whose ConstraintLayout root holds an icon bar with an included contact
 * row, and fills the IconBarBinding superclass's fields. The constructor maps 9 slots and takes
 * the nested IconRowBinding from slot 2, registering it as a contained binding. After that, each
 * invalidation, pending check, lifecycle change and bind pass here is forwarded to the child after
 * this binding's own step. This binding's dirty flag carries no data, since no variables are
 * declared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;
import resources.ViewIds;

@SuppressWarnings("unchecked")
public class OutletBinding extends IconBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table is sized to the 9 slots. The entry says the view in slot 1 holds an
        // include of layout_outlet_item_contact, whose binding is placed in slot 2 and inflated
        // from that layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"layout_outlet_item_contact"},
            new int[]{2},
            new int[]{ LayoutIds.layout_outlet_item_contact });
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 8 are icons found by id. Slot 0 (root), slot 1 (the bar holding the include)
        // and slot 2 (the included binding) are filled by the table above and the root tag.
        sViewsWithIds.put(ViewIds.outletIcon3, 3);
        sViewsWithIds.put(ViewIds.outletIcon4, 4);
        sViewsWithIds.put(ViewIds.outletIcon5, 5);
        sViewsWithIds.put(ViewIds.outletIcon6, 6);
        sViewsWithIds.put(ViewIds.outletIcon7, 7);
        sViewsWithIds.put(ViewIds.outletIcon8, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    private final IconRowBinding outletContact;

    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public OutletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OutletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            );
        // barLayout is the slot-1 view handed to super. Its tag is cleared like the root's once
        // mapping is done.
        this.barLayout.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.outletContact = (IconRowBinding) bindings[2];
        // Registering the child makes it report its rebind requests through this binding, so both
        // are bound in one pass.
        setContainedBinding(this.outletContact);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is marked dirty before requestRebind, so the scheduled pass finds both
        // bindings pending.
        outletContact.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here, so anyone waiting on hasPendingBindings also
        // waits for the contact row.
        if (outletContact.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets any lifecycle-aware data in the contact row follow the same
        // lifecycle as this binding.
        outletContact.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Because the contained child routes its rebinds here, this call is where the contact
        // row's pending bindings actually run. It runs after this binding's flag is cleared.
        executeBindingsOn(outletContact);
    }
}
