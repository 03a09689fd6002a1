/*
 * Binds the delete_account_reason_item row, exposing its RadioButton reasonRb and EditText
 * commentEt as final fields filled from the array mapBindings returns. No variables or observable
 * fields exist, so a rebind only resets the dirty flag and never changes the views.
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
 * Binding for delete_account_reason_item: no variables; a deletion reason's row.
 */
public class DeleteAccountReasonItemBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // reasonRb goes to slot 1 and commentEt to slot 2, matching the indexes the private
    // constructor reads.
    sViewsWithIds.put(app.R.id.reasonRb, 1);
    sViewsWithIds.put(app.R.id.commentEt, 2);
  }

  @NonNull
  public final android.widget.RadioButton reasonRb;
  @NonNull
  public final android.widget.EditText commentEt;

  private long mDirtyFlags = -1L;

  public DeleteAccountReasonItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root, reasonRb, commentEt.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DeleteAccountReasonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast throws ClassCastException if the layout's view under that id has another type, for
    // example a CheckBox in place of the RadioButton.
    this.reasonRb = (android.widget.RadioButton) bindings[1];
    this.commentEt = (android.widget.EditText) bindings[2];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting bit 0 makes hasPendingBindings true until the scheduled executeBindings runs.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // false tells the base class that no field change calls for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static DeleteAccountReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeleteAccountReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Returns the binding DataBindingUtil builds while inflating delete_account_reason_item, with
    // the row added under root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<DeleteAccountReasonItemBinding>inflateInternal(inflater, app.R.layout.delete_account_reason_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeleteAccountReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row detached, with a null root and attachToRoot false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountReasonItemBinding bind(@NonNull View view) {
    // Expects the root view of delete_account_reason_item and casts the base class result to this
    // type.
    return (DeleteAccountReasonItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.delete_account_reason_item);
  }
}
