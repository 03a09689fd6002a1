/*
 * Binds owner_option_item through the data binding library and exposes its one TextView, optionTv.
 * The public constructor has mapBindings fill a two-slot array, with the root in slot 0 and
 * optionTv in slot 1. The private constructor casts slot 1 into the field. Without layout
 * variables, the dirty flag only tracks whether a pass has run since invalidateAll.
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
 * Binding for owner_option_item: no variables; the views that SoaDateItemViewHolder and OwnerOptionViewHolder fill.
 */
public class OwnerOptionItemBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 matches the bindings[1] cast in the private constructor, since the root takes slot 0.
    sViewsWithIds.put(app.R.id.optionTv, 1);
  }

  @NonNull
  public final android.widget.TextView optionTv;

  private long mDirtyFlags = -1L;

  public OwnerOptionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 covers the root and optionTv.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private OwnerOptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.optionTv = (android.widget.TextView) bindings[1];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Schedules one pass, which clears the dirty flag.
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
    // There is nothing to set, so true is returned for any variableId.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static OwnerOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OwnerOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates through the library, so the binding is built from the inflated view. The
    // three-argument form passes DataBindingUtil's default component here.
    return ViewDataBinding.<OwnerOptionItemBinding>inflateInternal(inflater, app.R.layout.owner_option_item, root, attachToRoot, component);
  }

  @NonNull
  public static OwnerOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnerOptionItemBinding bind(@NonNull View view) {
    // The cast assumes view is the root of an owner_option_item layout.
    return (OwnerOptionItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.owner_option_item);
  }
}
