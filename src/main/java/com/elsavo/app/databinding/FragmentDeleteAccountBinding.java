/*
 * Holds the six views of the fragment_delete_account layout: a toolbar, its back button, a title,
 * a subtitle, a list and an action button. It also keeps the data-binding dirty flag, which
 * carries no data here. The private constructor copies the views out of the mapBindings array,
 * retags the root and calls invalidateAll, which schedules a pass that only clears the flag.
 * Unlike its neighbours, this binding mixes plain framework widgets with a single kit image view.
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
 * Binding for fragment_delete_account: no variables; the views that the account deletion's reason and note steps read.
 */
public class FragmentDeleteAccountBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The slots follow the order of the views: toolbar at 1 through actionButton at 6, with slot 0
    // kept for the root.
    sViewsWithIds.put(app.R.id.hpToolbar, 1);
    sViewsWithIds.put(app.R.id.backButton, 2);
    sViewsWithIds.put(app.R.id.titleText, 3);
    sViewsWithIds.put(app.R.id.subtitleText, 4);
    sViewsWithIds.put(app.R.id.recyclerView, 5);
    sViewsWithIds.put(app.R.id.actionButton, 6);
  }

  @NonNull
  public final android.widget.LinearLayout hpToolbar;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPImageView backButton;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView subtitleText;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final android.widget.Button actionButton;

  /**
   * The flag is 0x1 while a rebind is pending and 0 afterwards. The initial -1 does not survive
   * construction.
   */
  private long mDirtyFlags = -1L;

  public FragmentDeleteAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 covers the root at slot 0 plus six id'd views. It must change whenever an id is added to
    // or removed from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentDeleteAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The third argument, 0, declares no observable local fields, so the base class watches
    // nothing for this binding.
    super(bindingComponent, root, 0);
    this.hpToolbar = (android.widget.LinearLayout) bindings[1];
    this.backButton = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2];
    this.titleText = (android.widget.TextView) bindings[3];
    this.subtitleText = (android.widget.TextView) bindings[4];
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[5];
    this.actionButton = (android.widget.Button) bindings[6];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marking the binding dirty at construction means hasPendingBindings is true until the first
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The rebind is only scheduled, so the flag stays 0x1 until the library calls executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until a bind pass clears the flag, and again after each
      // invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports success for every id and keeps nothing, because the layout has no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so the pass only resets the flag to 0.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, app.R.layout.fragment_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach set to false gives a detached root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of a fragment_delete_account layout.
    return (FragmentDeleteAccountBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.fragment_delete_account);
  }
}
