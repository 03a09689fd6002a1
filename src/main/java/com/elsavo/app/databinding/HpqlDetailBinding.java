/*
 * Wraps an inflated hpql_detail view tree in a data binding that carries no variables and only
 * hands out its views. The public constructor has mapBindings collect the root and the eight ids
 * in sViewsWithIds into a nine-slot array. The private constructor then casts each slot into a
 * field, wrapping the header and toolbar includes in their own view bindings. invalidateAll sets
 * the dirty flag and executeBindings clears it, so hasPendingBindings only tells whether a
 * requested rebind has run yet.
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
 * Binding for hpql_detail: no variables; the views that HPQLDetailFragment reads (the app bar with
 * its header and toolbar, the widget list, the loader and the bottom button).
 */
public class HpqlDetailBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.appBarLayout, 1);
    sViewsWithIds.put(app.R.id.headerLayout, 2);
    sViewsWithIds.put(app.R.id.toolbar, 3);
    sViewsWithIds.put(app.R.id.toolbarLayout, 4);
    sViewsWithIds.put(app.R.id.recyclerView, 5);
    sViewsWithIds.put(app.R.id.loaderView, 6);
    sViewsWithIds.put(app.R.id.ctaContainer, 7);
    sViewsWithIds.put(app.R.id.ctaButton, 8);
  }

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final com.elsavo.app.databinding.HpqlHeaderBinding headerLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final com.elsavo.app.databinding.HpqlToolbarBinding toolbarLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.ProgressBar loaderView;

  @NonNull
  public final android.widget.FrameLayout ctaContainer;

  @NonNull
  public final com.google.android.material.button.MaterialButton ctaButton;

  /**
   * Starts with every bit set and is replaced by 1 when the constructor calls invalidateAll; any
   * nonzero value means a rebind is pending.
   */
  private long mDirtyFlags = -1L;

  public HpqlDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 9 is the root plus the eight mapped ids, so adding an id to sViewsWithIds needs this
    // size raised to match.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private HpqlDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.appBarLayout = (com.google.android.material.appbar.AppBarLayout) bindings[1];
    // The include's root view is wrapped by HpqlHeaderBinding, which searches only beneath it, so
    // its titleTv does not clash with the toolbar's titleTv.
    this.headerLayout = com.elsavo.app.databinding.HpqlHeaderBinding.bind((View) bindings[2]);
    this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[3];
    this.toolbarLayout = com.elsavo.app.databinding.HpqlToolbarBinding.bind((View) bindings[4]);
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[5];
    this.loaderView = (android.widget.ProgressBar) bindings[6];
    this.ctaContainer = (android.widget.FrameLayout) bindings[7];
    this.ctaButton = (com.google.android.material.button.MaterialButton) bindings[8];
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so DataBindingUtil.getBinding on the root can return it.
    setRootTag(root);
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
    // No variables exist here, so any id is accepted, its value is ignored, and true is returned.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expressions are bound, so a rebind does nothing but mark the binding as up to date.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static HpqlDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HpqlDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HpqlDetailBinding>inflateInternal(inflater, app.R.layout.hpql_detail, root, attachToRoot, component);
  }

  @NonNull
  public static HpqlDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpqlDetailBinding bind(@NonNull View view) {
    return (HpqlDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.hpql_detail);
  }
}
