/*
 * Binds the activity_product_details_v2 layout through the data binding runtime and exposes one
 * child view, a FrameLayout, as container. The public constructor has mapBindings fill an array
 * with the root and that child. The private constructor then takes the child from its slot and
 * marks the binding dirty. The runtime later runs executeBindings, which has nothing to write and
 * only clears that mark. The static inflate and bind methods are how instances are obtained.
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

/**
 * Binding for activity_product_details_v2, HPProductDetailsV2Activity's page: no variables; the container that holds the details and the big image fragments.
 */
public class ActivityProductDetailsV2Binding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The container id goes to slot 1 because slot 0 always holds the root, so the array needs two
    // slots.
    sViewsWithIds.put(app.R.id.container, 1);
  }

  @NonNull
  public final android.widget.FrameLayout container;

  /**
   * All bits start set, so a new instance counts as pending even before invalidateAll runs;
   * afterwards only bit 0x1 is ever set.
   */
  private long mDirtyFlags = -1L;

  public ActivityProductDetailsV2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the slot count: the root at index 0 plus the container at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityProductDetailsV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields are registered, which is why onFieldChange never has a field to
    // report.
    super(bindingComponent, root, 0);
    this.container = (android.widget.FrameLayout) bindings[1];
    ((View) bindings[0]).setTag(null);
    // Links the root view to this binding so that a later lookup of the binding from that view
    // finds this instance.
    setRootTag(root);
    // Sets the single dirty bit and schedules a rebind, so hasPendingBindings stays true until
    // executeBindings has run.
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
    // There are no variables to store, yet every id is answered with true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind, after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityProductDetailsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductDetailsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The runtime inflates the layout by id and returns its binding; attachToRoot decides whether
    // the view is added to root.
    return ViewDataBinding.<ActivityProductDetailsV2Binding>inflateInternal(inflater, app.R.layout.activity_product_details_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsV2Binding bind(@NonNull View view) {
    return (ActivityProductDetailsV2Binding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.activity_product_details_v2);
  }
}
