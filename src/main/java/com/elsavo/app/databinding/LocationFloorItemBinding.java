/*
 * Binds the location_floor_item layout through the data binding library and exposes its single
 * text view, floorText. The public constructor has mapBindings fill a two-slot array, with the
 * root in slot 0 and floorText in slot 1 as sViewsWithIds assigns. The private constructor casts
 * the slots into fields. With no layout variables, invalidateAll only sets the dirty flag and
 * executeBindings only clears it, so a binding pass changes no view content.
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
 * Binding for location_floor_item: no variables; a floor of the outlet address form's list.
 */
public class LocationFloorItemBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 must match the bindings[1] cast in the private constructor, since the root takes slot
    // 0.
    sViewsWithIds.put(app.R.id.floorText, 1);
  }

  @NonNull
  public final TextView floorText;

  private long mDirtyFlags = -1L;

  public LocationFloorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the root plus floorText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LocationFloorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.floorText = (TextView) bindings[1];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Flags the binding dirty so that one executeBindings pass is scheduled.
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
    // Accepts any variableId without storing it, because the layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag, after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static LocationFloorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocationFloorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LocationFloorItemBinding>inflateInternal(inflater, app.R.layout.location_floor_item, root, attachToRoot, component);
  }

  @NonNull
  public static LocationFloorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationFloorItemBinding bind(@NonNull View view) {
    return (LocationFloorItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.location_floor_item);
  }
}
