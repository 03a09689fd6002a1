/*
 * Backs the fragment_edit_outlet layout with sixteen typed fields. These cover a toolbar with a
 * back icon and title, an alert banner, name and email input fields each followed by an update
 * view, an address field, contact and business-detail containers, and a help link. The constructor
 * takes each view from the slot array built by mapBindings, retags the root and schedules a first
 * rebind. That rebind, and every later one, only clears the dirty flag, because the layout has no
 * variables or observable fields. Instances are created through the static inflate overloads or
 * bind.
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
 * Binding for fragment_edit_outlet: no variables; the views that HPEditOutletFragment reads.
 */
public class FragmentEditOutletBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.hpToolbar, 1);
    sViewsWithIds.put(app.R.id.backHiv, 2);
    sViewsWithIds.put(app.R.id.titleItv, 3);
    sViewsWithIds.put(app.R.id.llBanner, 4);
    // The banner container and its message text sit in adjacent slots, 4 and 5.
    sViewsWithIds.put(app.R.id.tvAlertMessage, 5);
    sViewsWithIds.put(app.R.id.userNameTiet, 6);
    // Each editable field is followed by its update view in the next slot: name at 6 and 7, email
    // at 8 and 9.
    sViewsWithIds.put(app.R.id.userNameUpdateView, 7);
    sViewsWithIds.put(app.R.id.userEmailTiet, 8);
    sViewsWithIds.put(app.R.id.userEmailUpdateView, 9);
    // The address uses a text input field in slot 10 but has no update view after it, so the
    // contact list takes slot 11.
    sViewsWithIds.put(app.R.id.outletAddressView, 10);
    sViewsWithIds.put(app.R.id.cvContactList, 11);
    sViewsWithIds.put(app.R.id.tvAddNumber, 12);
    sViewsWithIds.put(app.R.id.businessDetailsGroup, 13);
    sViewsWithIds.put(app.R.id.cvPanDetails, 14);
    sViewsWithIds.put(app.R.id.tvNeedHelp, 15);
    // cvContactInfo takes the last slot, 16, so the array passed to mapBindings needs 17 slots
    // including the root's slot 0.
    sViewsWithIds.put(app.R.id.cvContactInfo, 16);
  }

  @NonNull
  public final android.widget.LinearLayout hpToolbar;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPImageView backHiv;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView titleItv;
  @NonNull
  public final android.widget.LinearLayout llBanner;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvAlertMessage;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText userNameTiet;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView userNameUpdateView;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText userEmailTiet;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView userEmailUpdateView;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText outletAddressView;
  @NonNull
  public final android.widget.LinearLayout cvContactList;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvAddNumber;
  @NonNull
  public final android.widget.LinearLayout businessDetailsGroup;
  @NonNull
  public final android.widget.LinearLayout cvPanDetails;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvNeedHelp;
  @NonNull
  public final android.widget.LinearLayout cvContactInfo;

  /**
   * Holds 0x1 while a rebind is pending and 0 after one. The -1 start is replaced by the
   * invalidateAll call in the constructor.
   */
  private long mDirtyFlags = -1L;

  public FragmentEditOutletBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 must track the highest slot in sViewsWithIds plus one. With fewer slots, reading
    // bindings[16] below would go past the end of the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private FragmentEditOutletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passing 0 as the field count means no observable objects are registered, which agrees with
    // onFieldChange returning false.
    super(bindingComponent, root, 0);
    this.hpToolbar = (android.widget.LinearLayout) bindings[1];
    this.backHiv = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2];
    this.titleItv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3];
    this.llBanner = (android.widget.LinearLayout) bindings[4];
    this.tvAlertMessage = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5];
    // Three of these casts expect Material text input fields, at slots 6, 8 and 10. The layout
    // must declare that class, or a subclass of it, at those ids.
    this.userNameTiet = (com.google.android.material.textfield.TextInputEditText) bindings[6];
    this.userNameUpdateView = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7];
    this.userEmailTiet = (com.google.android.material.textfield.TextInputEditText) bindings[8];
    this.userEmailUpdateView = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9];
    this.outletAddressView = (com.google.android.material.textfield.TextInputEditText) bindings[10];
    this.cvContactList = (android.widget.LinearLayout) bindings[11];
    this.tvAddNumber = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[12];
    this.businessDetailsGroup = (android.widget.LinearLayout) bindings[13];
    this.cvPanDetails = (android.widget.LinearLayout) bindings[14];
    this.tvNeedHelp = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[15];
    this.cvContactInfo = (android.widget.LinearLayout) bindings[16];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Calling invalidateAll last sets the flag to 0x1 and schedules the first bind pass after
    // every field has been assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The rebind is queued rather than run, so the flag stays set until executeBindings clears it.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until the first bind pass, and again after any later
      // invalidateAll until the next pass.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id and keeps nothing, because the layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed object exists, so there is never a change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flag under the lock is the entire pass.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentEditOutletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component that DataBindingUtil holds, so no custom component reaches
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditOutletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditOutletBinding>inflateInternal(inflater, app.R.layout.fragment_edit_outlet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditOutletBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it is neither attached nor given layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditOutletBinding bind(@NonNull View view) {
    // The view passed in must be the root of a fragment_edit_outlet layout for the cast to
    // succeed.
    return (FragmentEditOutletBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.fragment_edit_outlet);
  }
}
