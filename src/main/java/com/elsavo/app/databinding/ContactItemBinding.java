/*
 * Binds the contact_item layout through the data binding runtime and exposes six child views, none
 * of which is the root. mapBindings places the root in slot 0 and the children in slots 1 to 6 by
 * their ids. The constructor copies the children into fields, clears the root's tag and marks the
 * binding dirty. executeBindings only clears that mark, because nothing is bound. The static
 * inflate and bind methods produce instances.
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
 * Binding for contact_item: no variables; a contact-us row of the account and outlet edits.
 */
public class ContactItemBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id gets a fixed slot that the constructor reads back; for example, tvAccountDetails
    // maps to 3, so its view lands in bindings[3] and is cast to HPTextView there.
    sViewsWithIds.put(app.R.id.clContact, 1);
    sViewsWithIds.put(app.R.id.tvAccountDetailsIcon, 2);
    sViewsWithIds.put(app.R.id.tvAccountDetails, 3);
    sViewsWithIds.put(app.R.id.flContactCard, 4);
    sViewsWithIds.put(app.R.id.iconText, 5);
    sViewsWithIds.put(app.R.id.tvContactText, 6);
  }

  @NonNull
  public final android.widget.LinearLayout clContact;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvAccountDetailsIcon;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvAccountDetails;
  @NonNull
  public final android.widget.FrameLayout flContactCard;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView iconText;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvContactText;

  private long mDirtyFlags = -1L;

  public ContactItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 7 covers the root at index 0 plus the six children at indexes 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ContactItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot 1, not slot 0, so clContact is a child of the root rather than the root itself.
    this.clContact = (android.widget.LinearLayout) bindings[1];
    this.tvAccountDetailsIcon = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2];
    this.tvAccountDetails = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3];
    this.flContactCard = (android.widget.FrameLayout) bindings[4];
    this.iconText = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5];
    this.tvContactText = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6];
    ((View) bindings[0]).setTag(null);
    // Links the root to this instance so that a later lookup of the binding from that view returns
    // it.
    setRootTag(root);
    // Sets bit 0x1 and schedules a rebind, so hasPendingBindings is true until executeBindings
    // runs.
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
    // True for any id, though there is no variable to store.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is written to the six views; resetting the flags is the whole rebind.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The runtime inflates by layout id and returns the binding; attachToRoot decides whether the
    // view joins root.
    return ViewDataBinding.<ContactItemBinding>inflateInternal(inflater, app.R.layout.contact_item, root, attachToRoot, component);
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View view) {
    // Casts the binding the runtime creates or finds for this view and layout id.
    return (ContactItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.contact_item);
  }
}
