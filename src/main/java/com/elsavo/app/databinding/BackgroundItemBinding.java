/*
 * Binds the background_item layout through the data binding runtime without exposing any child
 * view, so the only view reachable through it is the root. Construction maps just the root, clears
 * its layout tag and marks the binding dirty. executeBindings later only clears the flag, because
 * there is nothing to write. The static inflate and bind methods are the ways to get an instance.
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
 * Binding for background_item: no variables and no views with ids; the root is a band whose colour, height and margins BackgroundItemViewHolder sets.
 */
public class BackgroundItemBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * Null because no child view is looked up by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * All bits start set, so the binding counts as pending before invalidateAll first runs.
   */
  private long mDirtyFlags = -1L;

  public BackgroundItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A single slot is enough: index 0 holds the root and nothing else is mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private BackgroundItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets bit 0x1 and requests a rebind, so hasPendingBindings is true until executeBindings
    // clears it.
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
    // Returns true for any id even though no variable exists to store.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to write to the view, resetting the flags is all a rebind does.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static BackgroundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BackgroundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The runtime inflates the layout by its id; attachToRoot decides whether the new view is
    // added to root.
    return ViewDataBinding.<BackgroundItemBinding>inflateInternal(inflater, app.R.layout.background_item, root, attachToRoot, component);
  }

  @NonNull
  public static BackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundItemBinding bind(@NonNull View view) {
    // Casts the binding the runtime returns for this view and layout id.
    return (BackgroundItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.background_item);
  }
}
