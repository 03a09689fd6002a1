/*
 * Binds the pan_detail_item layout without any variables and only exposes three id'd views as
 * fields. The public constructor has mapBindings fill a four-slot array from the view tree. The
 * private constructor casts those slots into the fields and tags the root with this binding. A
 * dirty mask, guarded by the instance lock, records whether a queued rebind is still pending.
 * Instances come from the inflate overloads or from bind on a root that is already inflated.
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
 * Binding for pan_detail_item: no variables; a business document's row of the outlet edit.
 */
public class PanDetailItemBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 of the mapBindings array holds the root, so the three ids take slots 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.layoutLegalName, 1);
    sViewsWithIds.put(app.R.id.etLegalName, 2);
    sViewsWithIds.put(app.R.id.tvStatus, 3);
  }

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout layoutLegalName;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etLegalName;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvStatus;

  /**
   * All bits are set at first; afterwards only 0x1 or 0 is ever stored, and any non-zero value
   * means a rebind is pending.
   */
  private long mDirtyFlags = -1L;

  public PanDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PanDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.layoutLegalName = (com.google.android.material.textfield.TextInputLayout) bindings[1];
    this.etLegalName = (com.google.android.material.textfield.TextInputEditText) bindings[2];
    this.tvStatus = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3];
    ((View) bindings[0]).setTag(null);
    // The root's plain tag was cleared just above; this call stores the binding itself on the root
    // view.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every id is reported as set and the value is dropped.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the mask is the whole pass; no view is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static PanDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PanDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PanDetailItemBinding>inflateInternal(inflater, app.R.layout.pan_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static PanDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanDetailItemBinding bind(@NonNull View view) {
    return (PanDetailItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.pan_detail_item);
  }
}
