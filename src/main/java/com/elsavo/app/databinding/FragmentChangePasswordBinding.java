/*
 * Holds typed references to every named view of fragment_change_password. These are a toolbar with
 * back icon and title, three password rows each made of an input layout, its edit text and an
 * error text, a rules header and list, and a call-to-action area. Instances come from the static
 * inflate overloads or bind, and each path reaches the constructor with an eighteen-slot array
 * from mapBindings. Slots 1 to 17 of that array are cast into fields, and slot 0 is the unnamed
 * root. With no variables in the layout, invalidateAll and executeBindings only raise and clear
 * one dirty bit.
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
 * Binding for fragment_change_password: no variables; the views that HPChangePasswordFragment reads.
 */
public class FragmentChangePasswordBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The ids are numbered from 1 because slot 0 holds the root.
    sViewsWithIds.put(app.R.id.hpToolbar, 1);
    sViewsWithIds.put(app.R.id.backHiv, 2);
    sViewsWithIds.put(app.R.id.titleItv, 3);
    // Each password row takes three consecutive slots in the order layout, edit text, error text:
    // old password at 4 to 6, new at 7 to 9, confirm at 10 to 12.
    sViewsWithIds.put(app.R.id.oldPasswordTil, 4);
    sViewsWithIds.put(app.R.id.oldPasswordEt, 5);
    sViewsWithIds.put(app.R.id.oldPasswordErrorItv, 6);
    sViewsWithIds.put(app.R.id.newPasswordTil, 7);
    sViewsWithIds.put(app.R.id.newPasswordEt, 8);
    sViewsWithIds.put(app.R.id.newPasswordErrorItv, 9);
    sViewsWithIds.put(app.R.id.confirmPasswordTil, 10);
    sViewsWithIds.put(app.R.id.confirmPasswordEt, 11);
    sViewsWithIds.put(app.R.id.confirmPasswordErrorItv, 12);
    sViewsWithIds.put(app.R.id.rulesHeaderItv, 13);
    sViewsWithIds.put(app.R.id.rulesLl, 14);
    sViewsWithIds.put(app.R.id.ctaContainer, 15);
    sViewsWithIds.put(app.R.id.ctaCl, 16);
    // ctaItv at 17 is the highest slot, which sets the array size to 18.
    sViewsWithIds.put(app.R.id.ctaItv, 17);
  }

  @NonNull
  public final android.widget.LinearLayout hpToolbar;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPImageView backHiv;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView titleItv;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout oldPasswordTil;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText oldPasswordEt;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView oldPasswordErrorItv;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout newPasswordTil;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText newPasswordEt;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView newPasswordErrorItv;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout confirmPasswordTil;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText confirmPasswordEt;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView confirmPasswordErrorItv;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView rulesHeaderItv;
  @NonNull
  public final android.widget.LinearLayout rulesLl;
  @NonNull
  public final android.widget.LinearLayout ctaContainer;
  @NonNull
  public final android.widget.LinearLayout ctaCl;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView ctaItv;

  /**
   * Any nonzero value means pending; -1 is replaced by 0x1 when the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentChangePasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 equals the root slot plus the 17 named ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast depends on the slot order here matching sViewsWithIds; reordering one without the
    // other breaks construction.
    this.hpToolbar = (android.widget.LinearLayout) bindings[1];
    this.backHiv = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2];
    this.titleItv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3];
    this.oldPasswordTil = (com.google.android.material.textfield.TextInputLayout) bindings[4];
    this.oldPasswordEt = (com.google.android.material.textfield.TextInputEditText) bindings[5];
    this.oldPasswordErrorItv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6];
    this.newPasswordTil = (com.google.android.material.textfield.TextInputLayout) bindings[7];
    this.newPasswordEt = (com.google.android.material.textfield.TextInputEditText) bindings[8];
    this.newPasswordErrorItv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9];
    this.confirmPasswordTil = (com.google.android.material.textfield.TextInputLayout) bindings[10];
    this.confirmPasswordEt = (com.google.android.material.textfield.TextInputEditText) bindings[11];
    this.confirmPasswordErrorItv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[12];
    this.rulesHeaderItv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[13];
    this.rulesLl = (android.widget.LinearLayout) bindings[14];
    this.ctaContainer = (android.widget.LinearLayout) bindings[15];
    this.ctaCl = (android.widget.LinearLayout) bindings[16];
    this.ctaItv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[17];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Starts with a pending rebind, so executeBindings is scheduled right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets one bit because there is nothing else to track.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True between invalidateAll and the next executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports success for every id, though no variable exists.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so changes never trigger rebinding.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass only clears the flags.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates fragment_change_password through inflateInternal.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, app.R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_change_password layout.
    return (FragmentChangePasswordBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.fragment_change_password);
  }
}
