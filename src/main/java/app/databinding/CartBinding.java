/*
 * Wraps the cart screen in CartLayoutBinding: a ConstraintLayout root, fourteen views found by id
 * and one included layout. mapBindings fills a 16-slot array. Slot 0 holds the root, slot 1 holds
 * the binding of the included "view_hp_no_cart_items_found" layout, and slots 2 to 15 hold the
 * views listed in viewIdMap. The included binding is registered as a child, so invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings first handle this binding's own flags
 * and then forward to it. One observable field slot is declared, and a change to it sets bit 1 of
 * the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPNudgeView;
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

import app.modal.LayoutIds;
import app.res.BindingVariables;
import app.res.ViewIds;
import app.ui.binding.TitleBinding;

public class CartBinding extends CartLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // The include sits inside the view at slot 0 and its binding lands at slot 1. The table is
        // sized to the same 16 slots that mapBindings builds.
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(
                0,
                new String[]{"view_hp_no_cart_items_found"},
                new int[]{1},
                new int[]{LayoutIds.G}
        );
        viewIdMap = new SparseIntArray();
        // Slots 2 to 15 follow the order of these puts; each must stay unique and below 16.
        viewIdMap.put(ViewIds.Z, 2);
        viewIdMap.put(ViewIds.X6, 3);
        viewIdMap.put(ViewIds.Rh, 4);
        viewIdMap.put(ViewIds.Bh, 5);
        viewIdMap.put(ViewIds.p7, 6);
        viewIdMap.put(ViewIds.N0, 7);
        viewIdMap.put(ViewIds.jd, 8);
        viewIdMap.put(ViewIds.fd, 9);
        viewIdMap.put(ViewIds.id, 10);
        viewIdMap.put(ViewIds.gd, 11);
        viewIdMap.put(ViewIds.hd, 12);
        viewIdMap.put(ViewIds.m7, 13);
        viewIdMap.put(ViewIds.i7, 14);
        viewIdMap.put(ViewIds.Fd, 15);
    }

    /**
     * The root is kept here rather than in the base class; its only use is clearing its tag.
     */
    private final ConstraintLayout rootLayout;

    // field value is dirty
    private long dirtyFlags = -1L;

    public CartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }

    private CartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields this binding may register, and local field 0 is
        // the one onFieldChange handles. Slot 1 arrives as a TitleBinding, not a view.
        super(bindingComponent, root, 1, (HPImageView) bindings[2], (RecyclerView) bindings[7], (HPTextView) bindings[3], (HPNudgeView) bindings[14], (View) bindings[13], (HPRefreshView) bindings[6], (ConstraintLayout) bindings[9], (HPImageView) bindings[11], (HPImageView) bindings[12], (HPIconTextView) bindings[10], (ConstraintLayout) bindings[8], (HPPlaceOrderView) bindings[15], (View) bindings[5], (HPIconTextView) bindings[4], (TitleBinding) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Makes the included binding a child of this one, so its rebinds are driven through this
        // binding's executeBindings.
        setContainedBinding(this.noCartItems);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is the invalidate-everything bit and stays apart from bit 1, which
            // onViewModelChange sets; any non-zero value counts as pending.
            dirtyFlags = 2L;
        }
        // A full invalidate also refreshes the included layout, so the next pass redraws it.
        this.noCartItems.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The own flags are checked first; only when they are clear does the included binding
        // decide the answer.
        if (this.noCartItems.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Takes no variables: nothing is stored, and true comes back for every id and value, null
        // included.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so whatever it observes follows the same
        // lifecycle as this binding.
        this.noCartItems.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is routed. Any other id leaves the flags alone and returns false, so
        // no rebind follows.
        switch (localFieldId) {
            case 0:
                return onViewModelChange((TitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(TitleBinding ViewModel, int fieldId) {
        switch (fieldId) {
            // Only this field id dirties the binding. It ORs in bit 1, so flags of 0 become 1 and
            // flags of 2 become 3, and returning true lets the base class schedule a rebind.
            case BindingVariables.a: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the child runs, so a change arriving
            // during the child's pass sets them again and is kept for the next pass.
            this.dirtyFlags = 0;
        }
        // No view of this layout is written; the pass consists of running the included binding's
        // pending work.
        executeBindingsOn(this.noCartItems);
    }

}
