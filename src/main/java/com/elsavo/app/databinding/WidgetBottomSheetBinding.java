/*
 * Data-binding class for the widget_bottom_sheet layout. The layout has no variables, so the class
 * only exposes its nineteen id-bearing views as fields. On construction, mapBindings walks the
 * inflated tree once and puts each view into the array slot chosen by sViewsWithIds, with slot 0
 * being the root; the private constructor then copies those slots into fields. The dirty-flag
 * methods fill ViewDataBinding's rebind cycle, but with no expressions to evaluate a rebind only
 * clears the flag.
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
 * Binding for widget_bottom_sheet: no variables; the sheet's backdrop, heading, widget list, buttons and bottom nudge that WidgetBottomSheet fills.
 */
public class WidgetBottomSheetBinding extends ViewDataBinding {
  /**
   * No include tags are mapped, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array. Slots run from 1 to 19 and slot 0 is left
   * for the root, which is why mapBindings is asked for 20 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.dismissView, 1);
    sViewsWithIds.put(app.R.id.contentCl, 2);
    sViewsWithIds.put(app.R.id.backgroundImageCard, 3);
    sViewsWithIds.put(app.R.id.backgroundImageView, 4);
    sViewsWithIds.put(app.R.id.foregroundMedia, 5);
    sViewsWithIds.put(app.R.id.headerImageView, 6);
    sViewsWithIds.put(app.R.id.headingText, 7);
    sViewsWithIds.put(app.R.id.closeButton, 8);
    sViewsWithIds.put(app.R.id.subHeadingText, 9);
    sViewsWithIds.put(app.R.id.dataMcv, 10);
    sViewsWithIds.put(app.R.id.recyclerView, 11);
    sViewsWithIds.put(app.R.id.progressBar, 12);
    sViewsWithIds.put(app.R.id.buttonsContainer, 13);
    sViewsWithIds.put(app.R.id.secondaryButton, 14);
    sViewsWithIds.put(app.R.id.primaryButton, 15);
    sViewsWithIds.put(app.R.id.bottomNudgeContainer, 16);
    sViewsWithIds.put(app.R.id.bottomNudgeLayout, 17);
    sViewsWithIds.put(app.R.id.bottomNudgeImageView, 18);
    sViewsWithIds.put(app.R.id.bottomNudgeText, 19);
  }

  @NonNull
  public final android.view.View dismissView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentCl;

  @NonNull
  public final com.google.android.material.card.MaterialCardView backgroundImageCard;

  @NonNull
  public final android.widget.ImageView backgroundImageView;

  @NonNull
  public final com.elsavo.app.hpuikit.organism.HPMediaView foregroundMedia;

  @NonNull
  public final android.widget.ImageView headerImageView;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView headingText;

  @NonNull
  public final android.widget.TextView closeButton;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView subHeadingText;

  @NonNull
  public final com.google.android.material.card.MaterialCardView dataMcv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.LinearLayout buttonsContainer;

  @NonNull
  public final com.google.android.material.button.MaterialButton secondaryButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton primaryButton;

  @NonNull
  public final android.widget.FrameLayout bottomNudgeContainer;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat bottomNudgeLayout;

  @NonNull
  public final android.widget.ImageView bottomNudgeImageView;

  @NonNull
  public final android.widget.TextView bottomNudgeText;

  /**
   * Starts with all bits set, and any non-zero value means a rebind is pending. invalidateAll
   * narrows it to the single bit 0x1, and executeBindings resets it to zero; every read and write
   * is synchronized on this binding.
   */
  private long mDirtyFlags = -1L;

  public WidgetBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the 19 mapped ids plus the root slot; this count must grow whenever an id is added to
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private WidgetBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The trailing 0 tells the base class there are no observable local fields to track.
    super(bindingComponent, root, 0);
    this.dismissView = (android.view.View) bindings[1];
    this.contentCl = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.backgroundImageCard = (com.google.android.material.card.MaterialCardView) bindings[3];
    this.backgroundImageView = (android.widget.ImageView) bindings[4];
    this.foregroundMedia = (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[5];
    this.headerImageView = (android.widget.ImageView) bindings[6];
    this.headingText = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7];
    this.closeButton = (android.widget.TextView) bindings[8];
    this.subHeadingText = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9];
    this.dataMcv = (com.google.android.material.card.MaterialCardView) bindings[10];
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[11];
    this.progressBar = (android.widget.ProgressBar) bindings[12];
    this.buttonsContainer = (android.widget.LinearLayout) bindings[13];
    this.secondaryButton = (com.google.android.material.button.MaterialButton) bindings[14];
    this.primaryButton = (com.google.android.material.button.MaterialButton) bindings[15];
    this.bottomNudgeContainer = (android.widget.FrameLayout) bindings[16];
    this.bottomNudgeLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[17];
    this.bottomNudgeImageView = (android.widget.ImageView) bindings[18];
    this.bottomNudgeText = (android.widget.TextView) bindings[19];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until the
    // first executeBindings has run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Leaves the base class to schedule executeBindings instead of running it here.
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
    // Accepts any variable id and stores nothing, since the layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no binding expressions, a rebind only clears the pending flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static WidgetBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflation goes through ViewDataBinding, so the mapper builds this binding from the inflated
    // root; attachToRoot keeps its usual LayoutInflater meaning.
    return ViewDataBinding.<WidgetBottomSheetBinding>inflateInternal(inflater, app.R.layout.widget_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBottomSheetBinding bind(@NonNull View view) {
    // The view must be the root of a widget_bottom_sheet layout. The layout id selects the binding
    // class, and the result is cast to this type.
    return (WidgetBottomSheetBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.widget_bottom_sheet);
  }
}
