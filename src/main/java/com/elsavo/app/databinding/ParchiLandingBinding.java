/*
 * Data binding for parchi_landing with no variables; it exposes just two views, an ImageView and a
 * RecyclerView. Construction maps the tree into a three-slot array, casts slots 1 and 2 into
 * fields and tags the root with this binding. The dirty mask then only tracks whether a queued
 * rebind has run, and that rebind changes no view.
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
 * Binding for parchi_landing: no variables; the views that HPParchiLandingActivity looks up.
 */
public class ParchiLandingBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 and 2 are used here; slot 0 is reserved for the root, which gives the size of 3
    // passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.topRightBackBtn, 1);
    sViewsWithIds.put(app.R.id.recycleView, 2);
  }

  @NonNull
  public final android.widget.ImageView topRightBackBtn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleView;

  /**
   * -1L marks everything dirty until invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ParchiLandingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ParchiLandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.topRightBackBtn = (android.widget.ImageView) bindings[1];
    this.recycleView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Queues a first pass; with no variables, later passes come only from further invalidateAll
    // calls.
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
      // True from construction until executeBindings has cleared the mask.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change can request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ParchiLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ParchiLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ParchiLandingBinding>inflateInternal(inflater, app.R.layout.parchi_landing, root, attachToRoot, component);
  }

  @NonNull
  public static ParchiLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParchiLandingBinding bind(@NonNull View view) {
    // Uses the default component and casts the result, so the view must come from parchi_landing.
    return (ParchiLandingBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.parchi_landing);
  }
}
