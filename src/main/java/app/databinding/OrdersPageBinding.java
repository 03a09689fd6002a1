/*
 * Binds an order listing screen that embeds a second binding for a no-orders layout. mapBindings
 * fills a ten-slot array from the static tables, and the private constructor hands the slots to
 * the base class in the base class's parameter order, then links the included binding as a child.
 * Invalidating, checking for pending work, setting the lifecycle owner and executing are each done
 * here and then forwarded to the child, so the two bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.molecule.HPOrdersPayNowView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;
import com.elsavo.app.utility.HPToolbarView;

import app.ui.binding.NoOrdersFoundBinding;

/**
 * Binding for fragment_hp_order_listing: no variables; the root holds the included "no orders"
 * layout in slot 1 and eight views found by id in slots 2 to 9.
 */
public class OrdersPageBinding extends FragmentHpOrderListingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten matches the slot count; setIncludes at index 0 places the include directly under the
        // root, and the three arrays pair the layout name with slot 1 and its resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"view_hp_no_orders_found"}, new int[] {1},
                new int[] {app.R.layout.view_hp_no_orders_found});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.R.id.toolbar, 2);
        sViewsWithIds.put(app.R.id.ordersList, 3);
        sViewsWithIds.put(app.R.id.filtersGroup, 4);
        sViewsWithIds.put(app.R.id.refreshView, 5);
        sViewsWithIds.put(app.R.id.productsRv, 6);
        sViewsWithIds.put(app.R.id.hpPayNowShadow, 7);
        sViewsWithIds.put(app.R.id.hpPayNowCl, 8);
        sViewsWithIds.put(app.R.id.hpPayNow, 9);
    }

    private long mDirtyFlags = -1L;

    public OrdersPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private OrdersPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the included binding from
        // slot 1 goes sixth, after the productsRv RecyclerView from slot 6.
        super(bindingComponent, root, 0, (HPToolbarView) bindings[2], (RecyclerView) bindings[3],
                (Group) bindings[4], (HPRefreshView) bindings[5], (RecyclerView) bindings[6],
                (NoOrdersFoundBinding) bindings[1], (View) bindings[7], (ConstraintLayout) bindings[8],
                (HPOrdersPayNowView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // The included layout rebinds together with this one.
        setContainedBinding(this.viewHpNoOrdersFound);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the child dirty too, so executeBindingsOn has work to do on the next rebind.
        viewHpNoOrdersFound.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's lock is released, so it and the child's lock are never held
        // together; the screen counts as pending if either one is dirty.
        return viewHpNoOrdersFound.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as this one.
        viewHpNoOrdersFound.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding clears its own flag; with nothing
        // to bind here, this is the only work a rebind does.
        executeBindingsOn(viewHpNoOrdersFound);
    }
}
