/*
 * Wraps the inflated tpt_bottom_sheet layout, exposing its root LinearLayout as container and
 * eight id'd children as final fields. Construction goes through the data-binding library:
 * mapBindings fills a nine-slot array, slot 0 with the root and slots 1 to 8 by the static id
 * table. The private constructor then casts each slot into its field. Because nothing is bound,
 * executeBindings only clears the dirty flag that invalidateAll set.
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
 * Binding for tpt_bottom_sheet: no variables; the heading, summary, line items, help text and buttons
 * that HPTPTBottomSheet fills.
 */
public class TptBottomSheetBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Values are slot indexes into the bindings array, e.g. recyclerView at 6 and primaryCta at 8;
    // the highest index plus one is the 9 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.dismissButton, 1);
    sViewsWithIds.put(app.R.id.summaryView, 2);
    sViewsWithIds.put(app.R.id.nudgeImage, 3);
    sViewsWithIds.put(app.R.id.subTitleView, 4);
    sViewsWithIds.put(app.R.id.itemsContainer, 5);
    sViewsWithIds.put(app.R.id.recyclerView, 6);
    sViewsWithIds.put(app.R.id.helpHitv, 7);
    sViewsWithIds.put(app.R.id.primaryCta, 8);
  }

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.TextView dismissButton;

  @NonNull
  public final android.widget.TextView summaryView;

  @NonNull
  public final android.widget.ImageView nudgeImage;

  @NonNull
  public final android.widget.TextView subTitleView;

  @NonNull
  public final android.widget.LinearLayout itemsContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView helpHitv;

  @NonNull
  public final android.widget.Button primaryCta;

  private long mDirtyFlags = -1L;

  public TptBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private TptBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // container takes slot 0, the root itself, so container and getRoot() refer to the same view.
    this.container = (android.widget.LinearLayout) bindings[0];
    this.dismissButton = (android.widget.TextView) bindings[1];
    this.summaryView = (android.widget.TextView) bindings[2];
    this.nudgeImage = (android.widget.ImageView) bindings[3];
    this.subTitleView = (android.widget.TextView) bindings[4];
    this.itemsContainer = (android.widget.LinearLayout) bindings[5];
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[6];
    this.helpHitv = (android.widget.TextView) bindings[7];
    this.primaryCta = (android.widget.Button) bindings[8];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Value 1 marks the single pending rebind; requestRebind then schedules executeBindings
      // rather than running it inline.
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
    // Returns true for any id without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false: there are no observed fields whose change could mark the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static TptBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TptBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<TptBottomSheetBinding>inflateInternal(inflater, app.R.layout.tpt_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static TptBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptBottomSheetBinding bind(@NonNull View view) {
    // The cast is needed because the base bind returns ViewDataBinding.
    return (TptBottomSheetBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.tpt_bottom_sheet);
  }
}
