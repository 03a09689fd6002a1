/*
 * Wraps one universal_list_item row and exposes its two HPTextViews, tvSerialNumber and tvText, as
 * final fields. The data-binding library's mapBindings puts the root into slot 0 and the two ids
 * into slots 1 and 2 from the static table, and the private constructor casts those slots. No data
 * flows through executeBindings; the dirty flag only tracks whether the rebind requested on
 * construction has run.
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
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for universal_list_item: no variables; the views that ListItemViewHolder binds.
 */
public class UniversalListItemBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers pair with the casts in the constructor; the two ids plus the root make the 3
    // passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.tvSerialNumber, 1);
    sViewsWithIds.put(app.R.id.tvText, 2);
  }

  @NonNull
  public final HPTextView tvSerialNumber;
  @NonNull
  public final HPTextView tvText;

  /**
   * Starts with all bits set, so hasPendingBindings is true before any rebind.
   */
  private long mDirtyFlags = -1L;

  public UniversalListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private UniversalListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.tvSerialNumber = (HPTextView) bindings[1];
    this.tvText = (HPTextView) bindings[2];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Requests the first rebind once both fields are assigned.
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
    // Reports any id as set without storing it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing to 0 is the whole rebind: it makes hasPendingBindings false.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static UniversalListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UniversalListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<UniversalListItemBinding>inflateInternal(inflater, app.R.layout.universal_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static UniversalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniversalListItemBinding bind(@NonNull View view) {
    return (UniversalListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.universal_list_item);
  }
}
