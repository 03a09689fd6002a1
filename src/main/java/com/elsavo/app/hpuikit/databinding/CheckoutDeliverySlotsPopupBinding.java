/*
 * Binds an inflated checkout_delivery_slots_popup to a data-binding object with no variables,
 * whose only task is to keep eight views from the layout in final fields. Instances come from the
 * static inflate and bind methods, which go through ViewDataBinding; the library uses
 * sViewsWithIds to place each view in an array and then calls the public constructor. The dirty
 * flag is the only mutable state: invalidateAll sets it to 1 and asks for a rebind,
 * executeBindings resets it to 0, and hasPendingBindings reads it under the same lock.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Binding for checkout_delivery_slots_popup: no variables; the views that
 * HPCheckoutDeliverySlotsPopup reads.
 */
public class CheckoutDeliverySlotsPopupBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id gets the array slot its field is read from; slots 1 to 8 are used because slot 0 is
    // the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.backgroundView, 1);
    sViewsWithIds.put(app.R.id.headerTv, 2);
    sViewsWithIds.put(app.R.id.closeHiv, 3);
    sViewsWithIds.put(app.R.id.nudgeContainer, 4);
    sViewsWithIds.put(app.R.id.nudgeMediaView, 5);
    sViewsWithIds.put(app.R.id.nudgeTextItv, 6);
    sViewsWithIds.put(app.R.id.deliveryMessageItv, 7);
    sViewsWithIds.put(app.R.id.deliverySlotsRv, 8);
  }

  @NonNull
  public final View backgroundView;
  @NonNull
  public final HPTextView headerTv;
  @NonNull
  public final HPImageView closeHiv;
  @NonNull
  public final ConstraintLayout nudgeContainer;
  @NonNull
  public final HPMediaView nudgeMediaView;
  @NonNull
  public final HPIconTextView nudgeTextItv;
  @NonNull
  public final HPIconTextView deliveryMessageItv;
  @NonNull
  public final RecyclerView deliverySlotsRv;

  private long mDirtyFlags = -1L;

  public CheckoutDeliverySlotsPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root plus the eight mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private CheckoutDeliverySlotsPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.backgroundView = (View) bindings[1];
    this.headerTv = (HPTextView) bindings[2];
    this.closeHiv = (HPImageView) bindings[3];
    this.nudgeContainer = (ConstraintLayout) bindings[4];
    this.nudgeMediaView = (HPMediaView) bindings[5];
    this.nudgeTextItv = (HPIconTextView) bindings[6];
    this.deliveryMessageItv = (HPIconTextView) bindings[7];
    this.deliverySlotsRv = (RecyclerView) bindings[8];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Starts the binding dirty, so a rebind is queued right after construction.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id passed in is ignored and answered with true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no expressions to evaluate, running the bindings only clears the dirty flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static CheckoutDeliverySlotsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckoutDeliverySlotsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // component is handed on untyped; the three-argument overload fills it with DataBindingUtil's
    // default component.
    return ViewDataBinding.<CheckoutDeliverySlotsPopupBinding>inflateInternal(inflater, app.R.layout.checkout_delivery_slots_popup, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutDeliverySlotsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutDeliverySlotsPopupBinding bind(@NonNull View view) {
    // The layout id tells the library which binding to build for view; the cast assumes it is this
    // class.
    return (CheckoutDeliverySlotsPopupBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.checkout_delivery_slots_popup);
  }
}
