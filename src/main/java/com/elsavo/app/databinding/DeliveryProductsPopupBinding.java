/*
 * Collects five views of the delivery_products_popup layout, a ConstraintLayout, an image, a list,
 * a button and a header text, into typed final fields. The public constructor asks mapBindings for
 * a six-slot array and the private one casts slots 1 to 5 in the order sViewsWithIds assigns them.
 * With no variables to bind, executeBindings only clears the dirty flag that invalidateAll set, so
 * the views keep whatever state callers give them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for delivery_products_popup: no variables; the views that GarreLiaProductsPopup reads.
 */
public class DeliveryProductsPopupBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Adding an id here means adding a slot, raising the size passed to mapBindings, and reading
    // the new slot in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.addItemView, 1);
    sViewsWithIds.put(app.R.id.deliveryHeaderImg, 2);
    sViewsWithIds.put(app.R.id.deliveryProductRv, 3);
    sViewsWithIds.put(app.R.id.dismissBtn, 4);
    sViewsWithIds.put(app.R.id.headerHtv, 5);
  }

  @NonNull
  public final ConstraintLayout addItemView;
  @NonNull
  public final HPImageView deliveryHeaderImg;
  @NonNull
  public final RecyclerView deliveryProductRv;
  @NonNull
  public final HPButton dismissBtn;
  @NonNull
  public final HPTextView headerHtv;

  private long mDirtyFlags = -1L;

  public DeliveryProductsPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the root's slot 0 plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DeliveryProductsPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields, hence a local field count of 0.
    super(bindingComponent, root, 0);
    this.addItemView = (ConstraintLayout) bindings[1];
    this.deliveryHeaderImg = (HPImageView) bindings[2];
    this.deliveryProductRv = (RecyclerView) bindings[3];
    this.dismissBtn = (HPButton) bindings[4];
    this.headerHtv = (HPTextView) bindings[5];
    ((View) bindings[0]).setTag(null);
    // Links root to this binding through its tag, after the layout's own tag was cleared.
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
      // Read under the same lock that executeBindings takes when it clears the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is accepted and ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is updated here; only the pending flag is reset.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static DeliveryProductsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeliveryProductsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // component may be null; inflateInternal passes it on for DataBindingUtil to use.
    return ViewDataBinding.<DeliveryProductsPopupBinding>inflateInternal(inflater, app.R.layout.delivery_products_popup, root, attachToRoot, component);
  }

  @NonNull
  public static DeliveryProductsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryProductsPopupBinding bind(@NonNull View view) {
    return (DeliveryProductsPopupBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.delivery_products_popup);
  }
}
