/*
 * Wraps the validate otp layout with one typed field, a FrameLayout container, taken from the slot
 * that mapBindings fills for its id. There are no variables. The only state is a dirty-flag word,
 * set on construction and by invalidateAll, which requests a rebind. executeBindings just clears
 * it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_hp_validate_otp: no variables; the container that HPValidateOTPActivity
 * puts the OTP screen in.
 */
public class ActivityHpValidateOtpBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The container is the only mapped view, at slot 1. Slot 0 is the root, hence two slots in the
    // constructor.
    sViewsWithIds.put(app.R.id.fragmentContainer, 1);
  }

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Starts with all bits set, so a rebind is pending from the start.
   */
  private long mDirtyFlags = -1L;

  public ActivityHpValidateOtpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityHpValidateOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.fragmentContainer = (FrameLayout) bindings[1];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough here, since the whole layout is the only unit to rebind.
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
    // Accepts any variable id and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The rebind is only this reset; hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityHpValidateOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHpValidateOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout through ViewDataBinding with the given component. The three-argument
    // overload passes the default one.
    return ViewDataBinding.<ActivityHpValidateOtpBinding>inflateInternal(inflater, app.R.layout.activity_hp_validate_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHpValidateOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHpValidateOtpBinding bind(@NonNull View view) {
    return (ActivityHpValidateOtpBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.activity_hp_validate_otp);
  }
}
