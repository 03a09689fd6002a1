/*
 * Holds typed references to the eight views with ids in the profile_name layout: two text fields,
 * a checkbox, a submit button, a back button, a contact picker icon and two labels. It carries no
 * variables, so its rebind cycle only sets and clears one flag. The public constructor calls
 * mapBindings with a nine-slot array laid out by sViewsWithIds. The private constructor casts
 * slots 1 to 8 into fields, untags the root, registers itself on it and schedules the first
 * rebind. Callers reach it through the static inflate overloads or through bind on a view that
 * already holds this layout.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for profile_name: no variables; the name and phone form of HPProfileNameFragment (a
 * phone number change, or an outlet contact).
 */
public class ProfileNameBinding extends ViewDataBinding {
  /**
   * Null because the layout has no include tags for mapBindings to resolve.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. For example, submitButton goes to 3,
    // which the private constructor casts to HPButton. The numbers run 1 to 8 without gaps because
    // slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.userNameTiet, 1);
    sViewsWithIds.put(app.R.id.userPhoneTiet, 2);
    sViewsWithIds.put(app.R.id.submitButton, 3);
    sViewsWithIds.put(app.R.id.primaryReceiverCheckbox, 4);
    sViewsWithIds.put(app.R.id.backButton, 5);
    sViewsWithIds.put(app.R.id.pickContactIcon, 6);
    sViewsWithIds.put(app.R.id.helperTextView, 7);
    sViewsWithIds.put(app.R.id.pickContactLabel, 8);
  }

  @NonNull
  public final EditText userNameTiet;
  @NonNull
  public final EditText userPhoneTiet;
  @NonNull
  public final HPButton submitButton;
  @NonNull
  public final CheckBox primaryReceiverCheckbox;
  @NonNull
  public final HPImageView backButton;
  @NonNull
  public final StaticIconView pickContactIcon;
  @NonNull
  public final HPTextView helperTextView;
  @NonNull
  public final HPTextView pickContactLabel;

  /**
   * Starts with all bits set, so the binding counts as pending until executeBindings has run once.
   */
  private long mDirtyFlags = -1L;

  public ProfileNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root plus eight views. The count must stay one above the highest value in
    // sViewsWithIds, or the last cast reads past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ProfileNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The final 0 means no observable fields, so onFieldChange is never given one to track.
    super(bindingComponent, root, 0);
    // Each cast must match the view class declared in profile_name. A mismatch throws
    // ClassCastException here, at construction.
    this.userNameTiet = (EditText) bindings[1];
    this.userPhoneTiet = (EditText) bindings[2];
    this.submitButton = (HPButton) bindings[3];
    this.primaryReceiverCheckbox = (CheckBox) bindings[4];
    this.backButton = (HPImageView) bindings[5];
    this.pickContactIcon = (StaticIconView) bindings[6];
    this.helperTextView = (HPTextView) bindings[7];
    this.pickContactLabel = (HPTextView) bindings[8];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the flag and requests a rebind, so executeBindings runs once after the views are
    // attached.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The rebind runs after the flag is set inside the lock, so executeBindings sees the new
    // value.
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
    // Any id is accepted and ignored; true signals that the call was handled.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since nothing observable is bound and no field change can dirty the binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting to 0 is all a rebind does here. After it, hasPendingBindings returns false until
      // invalidateAll is called again.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ProfileNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileNameBinding>inflateInternal(inflater, app.R.layout.profile_name, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileNameBinding bind(@NonNull View view) {
    // Uses the default component and checks the view against profile_name before casting.
    return (ProfileNameBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.profile_name);
  }
}
