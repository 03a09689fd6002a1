/*
 * Data-binding class for fragment_serviceable with no variables, so it only maps views and tracks
 * one dirty flag. The public constructor has mapBindings walk the tree once and put each view
 * whose id is in sViewsWithIds at that id's index, with the root at index 0. The private
 * constructor casts those slots into final fields and wraps the two included layouts in their own
 * bindings. Construction ends with invalidateAll, which marks the binding dirty and schedules a
 * rebind; executeBindings then only clears the flag, since there is nothing to set.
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
 * Binding for fragment_serviceable: no variables; the views that HPServiceableFragment reads (the
 * app bar with its header and search bar, the widget list, the invalid state, the aero bars and
 * the category button).
 */
public class FragmentServiceableBinding extends ViewDataBinding {
  /**
   * No layouts are registered as includes, so the header and search bar roots are found by id like
   * plain views.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so the
   * slots run 1 to 15.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.appBar, 1);
    sViewsWithIds.put(app.R.id.refreshView, 2);
    sViewsWithIds.put(app.R.id.rvWidgets, 3);
    sViewsWithIds.put(app.R.id.clInvalidServiceState, 4);
    sViewsWithIds.put(app.R.id.ivInvalidStateImage, 5);
    sViewsWithIds.put(app.R.id.tvInvalidServiceStateHeading, 6);
    sViewsWithIds.put(app.R.id.tvInvalidServiceStateSubHeading, 7);
    sViewsWithIds.put(app.R.id.header, 8);
    sViewsWithIds.put(app.R.id.searchBar, 9);
    sViewsWithIds.put(app.R.id.appUpdateView, 10);
    sViewsWithIds.put(app.R.id.aerobarContainer, 11);
    sViewsWithIds.put(app.R.id.merchantAerobar, 12);
    sViewsWithIds.put(app.R.id.clBottomFloaters, 13);
    sViewsWithIds.put(app.R.id.fabCategory, 14);
    sViewsWithIds.put(app.R.id.ivFabCategory, 15);
  }

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final com.elsavo.app.hpuikit.organism.HPRefreshView refreshView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWidgets;

  @NonNull
  public final android.widget.LinearLayout clInvalidServiceState;

  @NonNull
  public final android.widget.ImageView ivInvalidStateImage;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView tvInvalidServiceStateHeading;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView tvInvalidServiceStateSubHeading;

  /**
   * Built by calling bind on the views in slots 8 and 9, so the included layouts' own views are
   * reached through these child bindings.
   */
  @NonNull
  public final com.elsavo.app.databinding.ServiceableHeaderBinding header;

  @NonNull
  public final com.elsavo.app.databinding.ServiceableSearchBarBinding searchBar;

  @NonNull
  public final com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetView appUpdateView;

  @NonNull
  public final com.elsavo.app.v2.widgets.HPFloatingWidgetContainer aerobarContainer;

  @NonNull
  public final com.elsavo.app.utility.AerobarFab merchantAerobar;

  @NonNull
  public final android.widget.FrameLayout clBottomFloaters;

  @NonNull
  public final com.google.android.material.card.MaterialCardView fabCategory;

  @NonNull
  public final android.widget.ImageView ivFabCategory;

  /**
   * Starts as -1L, all bits set; invalidateAll in the constructor replaces it with 0x1L, and
   * executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1L;

  public FragmentServiceableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 16 passed to mapBindings must be greater than the largest index in sViewsWithIds, here
    // 15, so every slot fits in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentServiceableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields; none are tracked, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0);
    this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[1];
    this.refreshView = (com.elsavo.app.hpuikit.organism.HPRefreshView) bindings[2];
    this.rvWidgets = (androidx.recyclerview.widget.RecyclerView) bindings[3];
    this.clInvalidServiceState = (android.widget.LinearLayout) bindings[4];
    this.ivInvalidStateImage = (android.widget.ImageView) bindings[5];
    this.tvInvalidServiceStateHeading = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6];
    this.tvInvalidServiceStateSubHeading = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7];
    this.header = com.elsavo.app.databinding.ServiceableHeaderBinding.bind((View) bindings[8]);
    this.searchBar = com.elsavo.app.databinding.ServiceableSearchBarBinding.bind((View) bindings[9]);
    this.appUpdateView = (com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetView) bindings[10];
    this.aerobarContainer = (com.elsavo.app.v2.widgets.HPFloatingWidgetContainer) bindings[11];
    this.merchantAerobar = (com.elsavo.app.utility.AerobarFab) bindings[12];
    this.clBottomFloaters = (android.widget.FrameLayout) bindings[13];
    this.fabCategory = (com.google.android.material.card.MaterialCardView) bindings[14];
    this.ivFabCategory = (android.widget.ImageView) bindings[15];
    ((View) bindings[0]).setTag(null);
    // The root's tag from inflation is cleared just before this; setRootTag then attaches this
    // binding to the root.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps this write and the read in hasPendingBindings consistent across threads.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings to run later rather than running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Example: right after construction the flag is 0x1, so this returns true; after
    // executeBindings it is 0 and this returns false.
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Nothing is stored; the result is true for any id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole bind step, because no variable or expression updates a view.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentServiceableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentServiceableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentServiceableBinding>inflateInternal(inflater, app.R.layout.fragment_serviceable, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServiceableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceableBinding bind(@NonNull View view) {
    // The view must be the root of fragment_serviceable; the base bind result is cast to this
    // class.
    return (FragmentServiceableBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.fragment_serviceable);
  }
}
