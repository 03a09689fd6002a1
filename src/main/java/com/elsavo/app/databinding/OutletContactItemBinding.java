/*
 * Binds outlet_contact_item through the data binding library and exposes a text input layout, two
 * text input fields and an HPTextView. The public constructor has mapBindings fill a five-slot
 * array, with the root in slot 0 and the four id-carrying views in slots 1 to 4 as sViewsWithIds
 * assigns. The private constructor casts the slots into fields. With no layout variables,
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a dirty flag.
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
 * Binding for outlet_contact_item: no variables; an outlet contact's row of the outlet edit.
 */
public class OutletContactItemBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 4 must line up with the bindings casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.layoutPrimary, 1);
    sViewsWithIds.put(app.R.id.etPrimary, 2);
    sViewsWithIds.put(app.R.id.etSecondary, 3);
    sViewsWithIds.put(app.R.id.vEdit, 4);
  }

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout layoutPrimary;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etPrimary;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etSecondary;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView vEdit;

  private long mDirtyFlags = -1L;

  public OutletContactItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the root plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private OutletContactItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means there are no observable fields, so onFieldChange has nothing to react to and
    // returns false.
    super(bindingComponent, root, 0);
    this.layoutPrimary = (com.google.android.material.textfield.TextInputLayout) bindings[1];
    this.etPrimary = (com.google.android.material.textfield.TextInputEditText) bindings[2];
    this.etSecondary = (com.google.android.material.textfield.TextInputEditText) bindings[3];
    this.vEdit = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules a binding pass, so a pass is pending just as with the
    // initial -1 value.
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
    // The layout declares no variables, so any variableId is accepted and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, because no expression reads any variable.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static OutletContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OutletContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates outlet_contact_item and returns the binding the library builds for
    // it. With attachToRoot true, the view is added to root.
    return ViewDataBinding.<OutletContactItemBinding>inflateInternal(inflater, app.R.layout.outlet_contact_item, root, attachToRoot, component);
  }

  @NonNull
  public static OutletContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutletContactItemBinding bind(@NonNull View view) {
    return (OutletContactItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.outlet_contact_item);
  }
}
