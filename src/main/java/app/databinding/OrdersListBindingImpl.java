/*
 * Concrete binding for the orders list screen that maps sixteen views from the inflated layout,
 * including an included no-orders-found layout with its own binding. The constructor fills the
 * base class's view fields from the mapped array, registers the included binding and forces a
 * first rebind. Invalidation, pending-binding checks, execution and the lifecycle owner are each
 * passed on to the included binding so the two stay in step, and a change in the included binding
 * sets a dirty bit that schedules a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import melneren.ModalLayoutIds;
import app.ui.binding.NoOrdersFoundBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPOrdersPayNowView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

public class OrdersListBindingImpl extends OrdersListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The capacity of 16 matches the binding array size. setIncludes records that the view at
    // index 1 contains the no-orders-found layout, whose binding is stored at index 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(1, new String[]{"view_hp_no_orders_found"}, new int[]{2}, new int[]{ModalLayoutIds.noOrdersFoundLayout} );
    sViewsWithIds = new SparseIntArray();
    // Each view ID maps to its slot in the bindings array. Slots 3 to 15 come from here, slot 0 is
    // the root, and slots 1 and 2 come from the include.
    sViewsWithIds.put(resources.ViewIds.ordersTitle, 3);
    sViewsWithIds.put(resources.ViewIds.ordersIcon, 4);
    sViewsWithIds.put(resources.ViewIds.ordersSubtitle, 5);
    sViewsWithIds.put(resources.ViewIds.ordersCard, 6);
    sViewsWithIds.put(resources.ViewIds.filterIcon, 7);
    sViewsWithIds.put(resources.ViewIds.filterList, 8);
    sViewsWithIds.put(resources.ViewIds.filterDivider, 9);
    sViewsWithIds.put(resources.ViewIds.filterGroup, 10);
    sViewsWithIds.put(resources.ViewIds.ordersRefreshView, 11);
    sViewsWithIds.put(resources.ViewIds.ordersList, 12);
    sViewsWithIds.put(resources.ViewIds.payNowDivider, 13);
    sViewsWithIds.put(resources.ViewIds.payNowLayout, 14);
    sViewsWithIds.put(resources.ViewIds.payNowView, 15);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final ConstraintLayout contentLayout2;

  private long dirtyFlags = -1L;

  public OrdersListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private OrdersListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // A localFieldCount of 1 reserves local field id 0 for the included binding, which
    // onFieldChange later matches.
    super(bindingComponent, root, 1
        , (HPImageView) bindings[4]
        , (HPTextView) bindings[3]
        , (CardView) bindings[6]
        , (HPIconTextView) bindings[7]
        , (Group) bindings[10]
        , (RecyclerView) bindings[8]
        , (View) bindings[9]
        , (HPTextView) bindings[5]
        , (HPOrdersPayNowView) bindings[15]
        , (ConstraintLayout) bindings[14]
        , (View) bindings[13]
        , (RecyclerView) bindings[12]
        , (HPRefreshView) bindings[11]
        , (NoOrdersFoundBinding) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout2 = (ConstraintLayout) bindings[1];
    this.contentLayout2.setTag(null);
    // Registering the included binding lets its changes reach onFieldChange as local field 0.
    setContainedBinding(this.viewHpNoOrdersFound);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    // The included binding is invalidated too, so a full rebind also refreshes its views.
    this.viewHpNoOrdersFound.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here, even when this binding's own
    // flags are clear.
    if (viewHpNoOrdersFound.hasPendingBindings()) {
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onNoOrdersFoundChanged((NoOrdersFoundBinding) object, fieldId);
    }
    return false;
  }
  private boolean onNoOrdersFoundChanged(NoOrdersFoundBinding NoOrdersFound, int fieldId) {
    // Only a whole-object change (BindingVariables.all) marks the include dirty, and returning
    // true lets the base class schedule a rebind. Other field ids return false and change nothing.
    if (fieldId == resources.BindingVariables.all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // Runs the included binding's pending work right away, as part of this binding's pass.
    ViewDataBinding.executeBindingsOn(viewHpNoOrdersFound);
  }
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner on lets the included binding observe lifecycle-aware data with the same
    // owner as this one.
    this.viewHpNoOrdersFound.setLifecycleOwner(lifecycleOwner);
  }

  /* flag mapping
      flag 0 (0x1L): viewHpNoOrdersFound
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
