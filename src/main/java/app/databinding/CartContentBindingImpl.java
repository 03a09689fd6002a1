/*
 * Wires the cart content layout to its base binding: a static table maps view ids to slots,
 * mapBindings fills an 11-slot array from the inflated tree, and the constructor casts each slot
 * into the base class. The one included layout is the only observed field, so invalidation,
 * pending checks, execution and the lifecycle owner are all forwarded to it, and its change events
 * set a dirty bit here. dirtyFlags is read and written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.BindingVariables;
import app.ViewIds;
import app.ui.binding.TitleBinding;
import commonres.CommonLayoutIds;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutView;
import com.elsavo.app.hpuikit.molecule.HPNudgeView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

public class CartContentBindingImpl extends CartContentBinding {
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray viewIds;

    static {
        // Declares that the view in slot 0 contains the included no-cart-items layout, whose
        // binding is stored in slot 1.
        includes.setIncludes(0, new String[]{"view_hp_no_cart_items_found"}, new int[]{1},
                new int[]{CommonLayoutIds.view_hp_no_cart_items_found});
        // Slots 2 to 10 come from these ids; with slot 0 the root and slot 1 the include, the
        // array needs 11 entries.
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.cart_image, 2);
        viewIds.put(ViewIds.cart_title, 3);
        viewIds.put(ViewIds.cart_icon, 4);
        viewIds.put(ViewIds.divider, 5);
        viewIds.put(ViewIds.refresh_view, 6);
        viewIds.put(ViewIds.cart_items_list, 7);
        viewIds.put(ViewIds.nudge_view, 8);
        viewIds.put(ViewIds.checkout_view, 9);
        viewIds.put(ViewIds.content_group, 10);
    }

    /**
     * Bit 1 marks a change reported by the included binding, bit 2 a full invalidation; zero means
     * nothing is pending.
     */
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public CartContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11,
                includes, viewIds));
    }

    private CartContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (HPImageView) bindings[2],
                (RecyclerView) bindings[7], (Group) bindings[10], (HPCartCheckoutView) bindings[9],
                (HPTextView) bindings[3], (HPNudgeView) bindings[8], (View) bindings[5],
                (HPIconTextView) bindings[4], (HPRefreshView) bindings[6], (TitleBinding) bindings[1]);
        // Set to all ones first, then replaced by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the included binding as a child of this one so it is rebound along with it.
        setContainedBinding(this.noCartItemsBinding);
        // setRootTag stores this binding on the root view, which lets DataBindingUtil.getBinding
        // find it later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The included binding is invalidated too, so a full refresh reaches both layouts.
        this.noCartItemsBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // With no own dirty bits, pending work can still come from the included layout.
        return this.noCartItemsBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, the only one, matching the local field count of 1
        // given to the base.
        switch (localFieldId) {
            case 0:
                return onNoCartItemsChanged((TitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onNoCartItemsChanged(TitleBinding object, int fieldId) {
        // Only a change to all properties, BindingVariables._all, marks the include dirty; any
        // other field id is reported as not handled.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        // Flags are cleared before the included binding executes, so a change raised during that
        // run sets a fresh bit instead of being wiped.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.noCartItemsBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner so its observations follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.noCartItemsBinding.setLifecycleOwner(lifecycleOwner);
    }
}
