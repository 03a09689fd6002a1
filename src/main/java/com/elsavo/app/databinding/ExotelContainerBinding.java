/*
 * Gives the exotel_container screen typed access to its root, back icon, phone number field and
 * submit button. The inflate overloads and bind both lead to the constructor, which receives a
 * four-slot array and casts each slot into a field. Slot 0 is the root ConstraintLayout, and
 * unlike layouts that leave the root unnamed, it is kept here as rootCl. There are no variables,
 * so the rebind cycle just sets and clears one dirty bit.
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
import android.widget.Button;
import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elsavo.app.hpuikit.atom.HPImageView;

/**
 * Binding for exotel_container: no variables; the masked call screen that ExotelContainerActivity reads.
 */
public class ExotelContainerBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The ids take slots 1 to 3 because mapBindings places the root in slot 0.
    sViewsWithIds.put(app.R.id.backIcon, 1);
    sViewsWithIds.put(app.R.id.phoneNumberEt, 2);
    sViewsWithIds.put(app.R.id.submitBtn, 3);
  }

  @NonNull
  public final ConstraintLayout rootCl;
  @NonNull
  public final HPImageView backIcon;
  @NonNull
  public final EditText phoneNumberEt;
  @NonNull
  public final Button submitBtn;

  private long mDirtyFlags = -1L;

  public ExotelContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 4 covers slot 0 for the root and slots 1 to 3 for backIcon, phoneNumberEt and
    // submitBtn.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ExotelContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // rootCl is the same view object as root.
    this.rootCl = (ConstraintLayout) bindings[0];
    this.backIcon = (HPImageView) bindings[1];
    this.phoneNumberEt = (EditText) bindings[2];
    this.submitBtn = (Button) bindings[3];
    // Clears the layout tag on rootCl before setRootTag stores this binding on the root.
    this.rootCl.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Marks one pending rebind; requestRebind then schedules executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true until executeBindings clears the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never reports a change, so no field change causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass only resets the flags and updates no view.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ExotelContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExotelContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passes exotel_container as the layout to inflate.
    return ViewDataBinding.<ExotelContainerBinding>inflateInternal(inflater, app.R.layout.exotel_container, root, attachToRoot, component);
  }

  @NonNull
  public static ExotelContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExotelContainerBinding bind(@NonNull View view) {
    // Expects the view to be the root of an exotel_container layout.
    return (ExotelContainerBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.exotel_container);
  }
}
