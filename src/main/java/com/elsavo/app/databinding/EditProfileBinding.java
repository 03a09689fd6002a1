/*
 * Maps twenty views of the edit_profile layout, among them a toolbar row, text inputs, a check box
 * and a scroll view, into typed final fields. The public constructor asks mapBindings for a
 * 21-slot array keyed by sViewsWithIds, and the private constructor casts slots 1 to 20 in the
 * same order. The layout declares no variables, so the only state is a dirty flag that
 * invalidateAll sets and executeBindings clears without touching the views.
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
 * Binding for edit_profile: no variables; the views that HPEditProfileFragment reads.
 */
public class EditProfileBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Twenty ids take slots 1 to 20 in put order; slot 0 stays for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.hpToolbar, 1);
    sViewsWithIds.put(app.R.id.backHiv, 2);
    sViewsWithIds.put(app.R.id.tvTitle, 3);
    sViewsWithIds.put(app.R.id.scrollView, 4);
    sViewsWithIds.put(app.R.id.userNameTiet, 5);
    sViewsWithIds.put(app.R.id.bVerifyName, 6);
    sViewsWithIds.put(app.R.id.tvMobileNumber, 7);
    sViewsWithIds.put(app.R.id.userEmailTiet, 8);
    sViewsWithIds.put(app.R.id.bVerifyEmail, 9);
    sViewsWithIds.put(app.R.id.tvPanNumber, 10);
    sViewsWithIds.put(app.R.id.tvVentureName, 11);
    sViewsWithIds.put(app.R.id.tvPanVerify, 12);
    sViewsWithIds.put(app.R.id.tvBusinessGstin, 13);
    sViewsWithIds.put(app.R.id.etBusinessGstin, 14);
    sViewsWithIds.put(app.R.id.tvInstitutionName, 15);
    sViewsWithIds.put(app.R.id.tvInstitutionDescription, 16);
    sViewsWithIds.put(app.R.id.cBusinessGSTIN, 17);
    sViewsWithIds.put(app.R.id.tvSupport, 18);
    sViewsWithIds.put(app.R.id.llContactUs, 19);
    sViewsWithIds.put(app.R.id.bDeleteAccount, 20);
  }

  @NonNull
  public final android.widget.LinearLayout hpToolbar;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPImageView backHiv;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvTitle;
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText userNameTiet;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView bVerifyName;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvMobileNumber;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText userEmailTiet;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView bVerifyEmail;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvPanNumber;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvVentureName;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvPanVerify;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvBusinessGstin;
  /**
   * Typed as the TextInputLayout container; the edit text inside it is not one of this binding's
   * fields, so code reaches it through this layout.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout etBusinessGstin;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvInstitutionName;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvInstitutionDescription;
  @NonNull
  public final android.widget.CheckBox cBusinessGSTIN;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvSupport;
  @NonNull
  public final android.widget.LinearLayout llContactUs;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView bDeleteAccount;

  private long mDirtyFlags = -1L;

  public EditProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the root slot plus twenty ids, the highest being 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields: there are no observable objects whose changes this binding tracks.
    super(bindingComponent, root, 0);
    this.hpToolbar = (android.widget.LinearLayout) bindings[1];
    this.backHiv = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2];
    this.tvTitle = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3];
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[4];
    this.userNameTiet = (com.google.android.material.textfield.TextInputEditText) bindings[5];
    this.bVerifyName = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6];
    this.tvMobileNumber = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7];
    this.userEmailTiet = (com.google.android.material.textfield.TextInputEditText) bindings[8];
    this.bVerifyEmail = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9];
    this.tvPanNumber = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[10];
    this.tvVentureName = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[11];
    this.tvPanVerify = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[12];
    this.tvBusinessGstin = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[13];
    this.etBusinessGstin = (com.google.android.material.textfield.TextInputLayout) bindings[14];
    this.tvInstitutionName = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[15];
    this.tvInstitutionDescription = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[16];
    // A different view type under the id cBusinessGSTIN throws ClassCastException while the
    // binding is built.
    this.cBusinessGSTIN = (android.widget.CheckBox) bindings[17];
    this.tvSupport = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[18];
    this.llContactUs = (android.widget.LinearLayout) bindings[19];
    this.bDeleteAccount = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[20];
    ((View) bindings[0]).setTag(null);
    // Stores the binding on root so DataBindingUtil.getBinding(root) returns it.
    setRootTag(root);
    // Schedules the first executeBindings; until it runs, hasPendingBindings stays true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Written under the instance lock shared with hasPendingBindings and executeBindings.
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings for later instead of running it in this call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero only between construction or an invalidateAll and the next executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // True for any variableId; nothing is kept, since edit_profile declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change ever reports a needed rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag; view contents such as the name and email inputs are left as they
      // are.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates edit_profile, adding it to root only when root is non-null and
    // attachToRoot is true, and returns the resulting binding.
    return ViewDataBinding.<EditProfileBinding>inflateInternal(inflater, app.R.layout.edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileBinding bind(@NonNull View view) {
    // Expects an edit_profile root; the base class bind builds the binding and this method casts
    // it.
    return (EditProfileBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.edit_profile);
  }
}
