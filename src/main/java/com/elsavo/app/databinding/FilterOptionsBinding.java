/*
 * Exposes the filter_options layout as typed fields. These cover a header with back and close
 * icons, a search box with a clear icon, a list, an empty state with an image and two texts, and
 * two calls to action. The static inflate overloads and bind all end in the constructor, which
 * receives a fifteen-slot array from mapBindings and casts slots 1 to 14 into fields in the order
 * sViewsWithIds lists them. The root in slot 0 gets no field. No variables exist, so the rebind
 * cycle only sets and clears a single dirty bit, and the fields never change after construction.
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
 * Binding for filter_options: no variables; the views that HPFilterOptionsBottomSheet reads.
 */
public class FilterOptionsBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the indices the constructor casts; swapping two would cast a
    // view to the wrong type, so slot 8, for example, must stay the RecyclerView.
    sViewsWithIds.put(app.R.id.headerCl, 1);
    sViewsWithIds.put(app.R.id.backIcon, 2);
    sViewsWithIds.put(app.R.id.dropDownHeadingView, 3);
    sViewsWithIds.put(app.R.id.closeIcon, 4);
    sViewsWithIds.put(app.R.id.searchContainer, 5);
    sViewsWithIds.put(app.R.id.searchEt, 6);
    sViewsWithIds.put(app.R.id.clearSearchIcon, 7);
    sViewsWithIds.put(app.R.id.recyclerView, 8);
    sViewsWithIds.put(app.R.id.emptyStateView, 9);
    sViewsWithIds.put(app.R.id.imageView, 10);
    sViewsWithIds.put(app.R.id.titleView, 11);
    sViewsWithIds.put(app.R.id.subtitleView, 12);
    sViewsWithIds.put(app.R.id.clearAllCta, 13);
    // applyCta takes the last slot, 14, which fixes the array size at 15.
    sViewsWithIds.put(app.R.id.applyCta, 14);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerCl;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView backIcon;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView dropDownHeadingView;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView closeIcon;
  @NonNull
  public final android.widget.LinearLayout searchContainer;
  @NonNull
  public final android.widget.EditText searchEt;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView clearSearchIcon;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final android.widget.LinearLayout emptyStateView;
  @NonNull
  public final android.widget.ImageView imageView;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView titleView;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView subtitleView;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView clearAllCta;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView applyCta;

  /**
   * Nonzero means a rebind is pending; the constructor sets it to 0x1 through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FilterOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is one slot for the root plus the 14 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FilterOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast relies on the view at that id having the declared type in filter_options; a
    // mismatch throws ClassCastException here.
    this.headerCl = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.backIcon = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2];
    this.dropDownHeadingView = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3];
    this.closeIcon = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4];
    this.searchContainer = (android.widget.LinearLayout) bindings[5];
    this.searchEt = (android.widget.EditText) bindings[6];
    this.clearSearchIcon = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7];
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[8];
    this.emptyStateView = (android.widget.LinearLayout) bindings[9];
    this.imageView = (android.widget.ImageView) bindings[10];
    this.titleView = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[11];
    this.subtitleView = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[12];
    this.clearAllCta = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[13];
    this.applyCta = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[14];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Queues the first pass, so hasPendingBindings reports true until it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit suffices because no variable needs its own flag.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll and executeBindings write under.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is accepted and its value dropped.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field, as nothing is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the flags and touches no view.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FilterOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Delegates the inflation of filter_options and the creation of the binding to
    // inflateInternal.
    return ViewDataBinding.<FilterOptionsBinding>inflateInternal(inflater, app.R.layout.filter_options, root, attachToRoot, component);
  }

  @NonNull
  public static FilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterOptionsBinding bind(@NonNull View view) {
    // The view must be the root of a filter_options layout.
    return (FilterOptionsBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.filter_options);
  }
}
