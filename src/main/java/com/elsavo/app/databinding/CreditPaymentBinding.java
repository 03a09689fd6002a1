/*
 * Maps eleven views of the credit_payment layout into final fields and keeps a single dirty flag,
 * because the layout binds no variables or expressions. Construction walks the tree once via
 * mapBindings, casts each slot of the returned array, tags the root with this binding and
 * schedules a rebind that only clears the flag. Every inflate overload ends in inflateInternal,
 * using the default binding component unless one is passed.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

/**
 * Binding for credit_payment: no variables; the views that CreditPayment looks up.
 */
public class CreditPaymentBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers follow the put calls here, 1 to 11, and the private constructor reads
    // bindings[1] to bindings[11] in that same order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.toolbarLl, 1);
    sViewsWithIds.put(app.R.id.backButton, 2);
    sViewsWithIds.put(app.R.id.headerText, 3);
    sViewsWithIds.put(app.R.id.refreshView, 4);
    sViewsWithIds.put(app.R.id.recyclerView, 5);
    sViewsWithIds.put(app.R.id.neftContainer, 6);
    sViewsWithIds.put(app.R.id.neftOptionHitv, 7);
    sViewsWithIds.put(app.R.id.bottomContainer, 8);
    sViewsWithIds.put(app.R.id.bottomEmptyView, 9);
    sViewsWithIds.put(app.R.id.placeOrderDivider, 10);
    sViewsWithIds.put(app.R.id.placeOrderView, 11);
  }

  @NonNull
  public final LinearLayout toolbarLl;

  @NonNull
  public final HPImageView backButton;

  @NonNull
  public final HPIconTextView headerText;

  @NonNull
  public final HPRefreshView refreshView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout neftContainer;

  @NonNull
  public final HPIconTextView neftOptionHitv;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * Typed as a plain View, so any view class under bottomEmptyView passes the cast.
   */
  @NonNull
  public final android.view.View bottomEmptyView;

  @NonNull
  public final android.view.View placeOrderDivider;

  @NonNull
  public final HPPlaceOrderView placeOrderView;

  private long mDirtyFlags = -1L;

  public CreditPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots: index 0 for the root and 1 to 11 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private CreditPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.toolbarLl = (LinearLayout) bindings[1];
    this.backButton = (HPImageView) bindings[2];
    this.headerText = (HPIconTextView) bindings[3];
    this.refreshView = (HPRefreshView) bindings[4];
    this.recyclerView = (RecyclerView) bindings[5];
    this.neftContainer = (LinearLayout) bindings[6];
    this.neftOptionHitv = (HPIconTextView) bindings[7];
    this.bottomContainer = (LinearLayout) bindings[8];
    this.bottomEmptyView = (android.view.View) bindings[9];
    this.placeOrderDivider = (android.view.View) bindings[10];
    this.placeOrderView = (HPPlaceOrderView) bindings[11];
    ((View) bindings[0]).setTag(null);
    // Stores this binding on root so DataBindingUtil.getBinding(root) can find it.
    setRootTag(root);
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
      // True from construction until executeBindings next runs, and again after each
      // invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static CreditPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreditPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CreditPaymentBinding>inflateInternal(inflater, app.R.layout.credit_payment, root, attachToRoot, component);
  }

  @NonNull
  public static CreditPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and false, the view comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditPaymentBinding bind(@NonNull View view) {
    // Goes through the base class bind, which looks up the binder for the credit_payment layout id
    // and hands it view.
    return (CreditPaymentBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.credit_payment);
  }
}
