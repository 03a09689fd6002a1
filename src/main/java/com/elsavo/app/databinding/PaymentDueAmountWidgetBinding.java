/*
 * Data binding for payment_due_amount_widget with no variables, giving typed fields for four
 * views: three HPIconTextView instances and one HPMediaView. The public constructor builds a
 * five-slot array through mapBindings. The private constructor casts the slots in sViewsWithIds
 * order and stores the binding on the root. A lock-guarded dirty mask records whether the queued
 * rebind has run.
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
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Binding for payment_due_amount_widget: no variables; the views that ZaltaVanDueAmountWidgetView reads.
 */
public class PaymentDueAmountWidgetBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // This slot order decides which array entry each field is cast from: descriptionText 1,
    // headerText 2, iconView 3, orderIdText 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.descriptionText, 1);
    sViewsWithIds.put(app.R.id.headerText, 2);
    sViewsWithIds.put(app.R.id.iconView, 3);
    sViewsWithIds.put(app.R.id.orderIdText, 4);
  }

  @NonNull
  public final HPIconTextView descriptionText;
  @NonNull
  public final HPIconTextView headerText;
  @NonNull
  public final HPMediaView iconView;
  @NonNull
  public final HPIconTextView orderIdText;

  private long mDirtyFlags = -1L;

  public PaymentDueAmountWidgetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five is the root plus the four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PaymentDueAmountWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.descriptionText = (HPIconTextView) bindings[1];
    this.headerText = (HPIconTextView) bindings[2];
    this.iconView = (HPMediaView) bindings[3];
    this.orderIdText = (HPIconTextView) bindings[4];
    ((View) bindings[0]).setTag(null);
    // Registers this binding on the root, whose plain tag was cleared just above.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag this class uses; its value matters only as non-zero.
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
    // Returns true for every id, though nothing is kept.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass ends here: with no expressions, resetting the mask is all it does.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static PaymentDueAmountWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentDueAmountWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentDueAmountWidgetBinding>inflateInternal(inflater, app.R.layout.payment_due_amount_widget, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentDueAmountWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached, and the caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDueAmountWidgetBinding bind(@NonNull View view) {
    return (PaymentDueAmountWidgetBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.payment_due_amount_widget);
  }
}
