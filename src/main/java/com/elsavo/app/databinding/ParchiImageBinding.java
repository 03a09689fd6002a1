/*
 * Data binding for the parchi_image layout with no variables, exposing five id'd views.
 * mapBindings fills a six-slot array from the tree. The private constructor casts slots 1 to 5
 * into fields and stores the binding on the root. invalidateAll, hasPendingBindings and
 * executeBindings share a dirty mask guarded by the instance lock. The inflate overloads funnel
 * into inflateInternal with the layout id, and bind wraps an existing root.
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
 * Binding for parchi_image: no variables; the parchi image screen's toolbar with its title, the add-images widgets and the complete and skip buttons (HPParchiImageActivity).
 */
public class ParchiImageBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids map to slots 1 to 5; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.toolbarCl, 1);
    sViewsWithIds.put(app.R.id.titleText, 2);
    sViewsWithIds.put(app.R.id.recyclerView, 3);
    sViewsWithIds.put(app.R.id.skipButton, 4);
    sViewsWithIds.put(app.R.id.completeButton, 5);
  }

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarCl;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView skipButton;

  @NonNull
  public final android.widget.Button completeButton;

  private long mDirtyFlags = -1L;

  public ParchiImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six is the root plus the five entries of sViewsWithIds, so the two must change together.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ParchiImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The trailing 0 declares no observable fields, which matches onFieldChange always returning
    // false.
    super(bindingComponent, root, 0);
    this.toolbarCl = (androidx.appcompat.widget.Toolbar) bindings[1];
    this.titleText = (android.widget.TextView) bindings[2];
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
    this.skipButton = (android.widget.TextView) bindings[4];
    this.completeButton = (android.widget.Button) bindings[5];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps this write and the reset in executeBindings from interleaving across threads.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Only queues the rebind; hasPendingBindings stays true until executeBindings runs.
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
    // Accepts any id without storing it, as the layout has no variables.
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
  public static ParchiImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ParchiImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ParchiImageBinding>inflateInternal(inflater, app.R.layout.parchi_image, root, attachToRoot, component);
  }

  @NonNull
  public static ParchiImageBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParchiImageBinding bind(@NonNull View view) {
    return (ParchiImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.parchi_image);
  }
}
