/*
 * Holds typed references to the title and subtitle text views of the search_location_item layout.
 * The public constructor has mapBindings fill a three-slot array, and the private constructor
 * casts slots 1 and 2 into fields before untagging the root and registering the binding on it. It
 * has no variables, so the rebind cycle only moves one dirty flag between set and clear. Static
 * inflate and bind overloads are the entry points.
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
import android.widget.TextView;

/**
 * Binding for search_location_item: no variables; a place of the location search's list.
 */
public class SearchLocationItemBinding extends ViewDataBinding {
  /**
   * Null: this layout includes no other layouts.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // titleText goes to slot 1 and subtitleText to slot 2; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.titleText, 1);
    sViewsWithIds.put(app.R.id.subtitleText, 2);
  }

  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;

  /**
   * All bits set, so work is pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public SearchLocationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root plus the two text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SearchLocationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed fields, matching the constant false from onFieldChange.
    super(bindingComponent, root, 0);
    // Both casts need TextView or a subclass in the layout, or construction throws
    // ClassCastException.
    this.titleText = (TextView) bindings[1];
    this.subtitleText = (TextView) bindings[2];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Requests the first rebind right after the views are captured.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses bit 0 only; any nonzero value counts as pending.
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
    // Accepts any id and drops the value, since there is nothing to set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No views are bound, so resetting the flag ends the rebind.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static SearchLocationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchLocationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SearchLocationItemBinding>inflateInternal(inflater, app.R.layout.search_location_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLocationItemBinding bind(@NonNull View view) {
    return (SearchLocationItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.search_location_item);
  }
}
