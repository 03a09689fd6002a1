/*
 * Gives the outlet switcher sheet typed fields for fifteen of its views. They are filled once from
 * the array that mapBindings builds by walking the inflated tree and matching ids against
 * sViewsWithIds. There are no variables or observed fields, so binding does no view work.
 * invalidateAll sets the dirty flag and schedules a pass, hasPendingBindings reports the flag, and
 * executeBindings only clears it. The inflate overloads and bind reach the constructor through
 * DataBindingUtil and the default component.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for switch_outlet: no variables; the views that HPSwitchOutletBottomSheet uses.
 */
public class SwitchOutletBinding extends ViewDataBinding {
  /**
   * mapBindings gets no include table, so it builds no nested bindings.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 15 follow declaration order, and the constructor reads each field from the slot
    // its id maps to.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.headerCl, 1);
    sViewsWithIds.put(app.R.id.closeButton, 2);
    sViewsWithIds.put(app.R.id.selectedOutletPlaceholder, 3);
    sViewsWithIds.put(app.R.id.selectedOutletMedia, 4);
    sViewsWithIds.put(app.R.id.selectedOutletTitle, 5);
    sViewsWithIds.put(app.R.id.selectedOutletSubtitle, 6);
    sViewsWithIds.put(app.R.id.borderedContainer, 7);
    sViewsWithIds.put(app.R.id.searchOutletEt, 8);
    sViewsWithIds.put(app.R.id.clearSearchButton, 9);
    sViewsWithIds.put(app.R.id.listContainer, 10);
    sViewsWithIds.put(app.R.id.outletsRecyclerView, 11);
    sViewsWithIds.put(app.R.id.invalidStateContainer, 12);
    sViewsWithIds.put(app.R.id.invalidStateImage, 13);
    sViewsWithIds.put(app.R.id.invalidStateTitle, 14);
    sViewsWithIds.put(app.R.id.invalidStateSubtitle, 15);
  }

  @NonNull
  public final LinearLayout headerCl;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView selectedOutletPlaceholder;

  @NonNull
  public final ImageView selectedOutletMedia;

  @NonNull
  public final TextView selectedOutletTitle;

  @NonNull
  public final TextView selectedOutletSubtitle;

  @NonNull
  public final LinearLayout borderedContainer;

  @NonNull
  public final EditText searchOutletEt;

  @NonNull
  public final Button clearSearchButton;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final RecyclerView outletsRecyclerView;

  @NonNull
  public final LinearLayout invalidStateContainer;

  @NonNull
  public final ImageView invalidStateImage;

  @NonNull
  public final TextView invalidStateTitle;

  @NonNull
  public final TextView invalidStateSubtitle;

  /**
   * A value of -1 sets every bit before the constructor runs; invalidateAll then leaves only bit
   * 0, the single bit this binding uses.
   */
  private long mDirtyFlags = -1L;

  public SwitchOutletBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 16 slots: the root in slot 0 plus the fifteen ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private SwitchOutletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are registered, so onFieldChange never triggers a rebind.
    super(bindingComponent, root, 0);
    // A view of another type under one of these ids fails its cast with ClassCastException here.
    this.headerCl = (LinearLayout) bindings[1];
    this.closeButton = (ImageView) bindings[2];
    this.selectedOutletPlaceholder = (TextView) bindings[3];
    this.selectedOutletMedia = (ImageView) bindings[4];
    this.selectedOutletTitle = (TextView) bindings[5];
    this.selectedOutletSubtitle = (TextView) bindings[6];
    this.borderedContainer = (LinearLayout) bindings[7];
    this.searchOutletEt = (EditText) bindings[8];
    this.clearSearchButton = (Button) bindings[9];
    this.listContainer = (FrameLayout) bindings[10];
    this.outletsRecyclerView = (RecyclerView) bindings[11];
    this.invalidStateContainer = (LinearLayout) bindings[12];
    this.invalidStateImage = (ImageView) bindings[13];
    this.invalidStateTitle = (TextView) bindings[14];
    this.invalidStateSubtitle = (TextView) bindings[15];
    ((View) bindings[0]).setTag(null);
    // After the root's layout tag is cleared, setRootTag attaches this binding to the root, and
    // invalidateAll then schedules the first pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Set under the same lock that hasPendingBindings and executeBindings use, so reads and
      // clears on other threads see the same value.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings runs.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is this pass's only work; no view changes.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static SwitchOutletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SwitchOutletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates switch_outlet into root, attaching it when asked, and binds it with
    // the given component.
    return ViewDataBinding.<SwitchOutletBinding>inflateInternal(inflater, app.R.layout.switch_outlet, root, attachToRoot, component);
  }

  @NonNull
  public static SwitchOutletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root and gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchOutletBinding bind(@NonNull View view) {
    // Expects the root of a switch_outlet view, because the layout id selects the binder that
    // DataBindingUtil uses.
    return (SwitchOutletBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.switch_outlet);
  }
}
