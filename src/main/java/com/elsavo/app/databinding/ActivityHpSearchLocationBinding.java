/*
 * Wraps the location search layout with typed fields for its root container and four id-tagged
 * views, taken from the slots that mapBindings fills. No variables are bound, so the only state is
 * a dirty-flag word. It is set on construction and by invalidateAll, which also requests a rebind,
 * and cleared by executeBindings.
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
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for activity_hp_search_location: no variables; the location search that HpSearchLocationActivity reads.
 */
public class ActivityHpSearchLocationBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Back icon, search field, clear icon and list take slots 1 to 4, and slot 0 is the root. That
    // gives the five slots the constructor asks for.
    sViewsWithIds.put(app.R.id.backIv, 1);
    sViewsWithIds.put(app.R.id.searchEt, 2);
    sViewsWithIds.put(app.R.id.clearIv, 3);
    sViewsWithIds.put(app.R.id.recyclerView, 4);
  }

  @NonNull
  public final LinearLayout containerLlc;
  @NonNull
  public final ImageView backIv;
  @NonNull
  public final EditText searchEt;
  @NonNull
  public final ImageView clearIv;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Every bit is set at first, so a rebind counts as pending before invalidateAll even runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityHpSearchLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityHpSearchLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The root from slot 0 is kept as a LinearLayout field. Its tag is cleared below before
    // setRootTag links the view to this binding.
    this.containerLlc = (LinearLayout) bindings[0];
    this.backIv = (ImageView) bindings[1];
    this.searchEt = (EditText) bindings[2];
    this.clearIv = (ImageView) bindings[3];
    this.recyclerView = (RecyclerView) bindings[4];
    this.containerLlc.setTag(null);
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
    // Returns true for any id and keeps nothing, since there are no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super constructor was given zero observed fields, so no field change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to write into the views; clearing the flags ends the pending state.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityHpSearchLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHpSearchLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHpSearchLocationBinding>inflateInternal(inflater, app.R.layout.activity_hp_search_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHpSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHpSearchLocationBinding bind(@NonNull View view) {
    return (ActivityHpSearchLocationBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.activity_hp_search_location);
  }
}
