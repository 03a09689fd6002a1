/*
 * Binds a cart summary layout whose views are found by ID rather than through binding expressions.
 * The public constructor maps the inflated tree into a nine-slot array, passes slots 1 to 8 to the
 * PaymentListBinding constructor and requests one rebind. setVariable, onFieldChange and
 * executeBindings do no view work, so the only state this class keeps is the dirty-flag word.
 * invalidateAll sets that word, hasPendingBindings reads it and executeBindings clears it.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class CartSummaryBinding5 extends PaymentListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 belongs to the root, so
        // these indices start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.addressIcon, 1);
        sViewsWithIds.put(ViewIds.change, 2);
        sViewsWithIds.put(ViewIds.divider, 3);
        sViewsWithIds.put(ViewIds.editCart, 4);
        sViewsWithIds.put(ViewIds.notAvailable, 5);
        sViewsWithIds.put(ViewIds.itemsTotal, 6);
        sViewsWithIds.put(ViewIds.payButton, 7);
        sViewsWithIds.put(ViewIds.userAddress, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public CartSummaryBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root plus the eight IDs above. For example, the view with
        // ViewIds.userAddress lands in bindings[8] and is passed as the second superclass
        // argument, cast to RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CartSummaryBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the superclass constructor declares its parameters, not in
        // table order. Each cast throws ClassCastException if the layout has a different view type
        // at that ID.
        super(bindingComponent, root, 0
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
            , (com.elsavo.app.hpuikit.molecule.ZaltaVanStatusView) bindings[4]
            , (android.view.View) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
            );
        // The root in slot 0 is kept in this class, and its only use here is clearing its tag.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root. setRootTag then stores
        // this binding on the root view so DataBindingUtil.getBinding(root) returns it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests the first bind, which runs executeBindings on the
        // next frame or on executePendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags after construction is guarded by this binding's monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. ViewDataBinding ignores the request while a rebind is already
        // pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, so this returns true from construction until the
            // first executeBindings.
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
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, because no binding expressions write to the
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
