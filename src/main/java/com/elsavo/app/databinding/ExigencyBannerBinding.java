/*
 * Wraps the inflated exigency_banner layout so callers reach its card, its image and three
 * container views through typed fields instead of repeated lookups. Either a static inflate
 * overload or bind produces an instance, and both end in the constructor. The constructor receives
 * a six-slot array of views collected from the tree, casts each slot into its field and schedules
 * a first rebind. The binding holds no variables, so its rebind cycle only raises and clears a
 * single dirty bit, and the fields never change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for exigency_banner: no variables; the views that HPExigencyBannerWidgetView reads.
 */
public class ExigencyBannerBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the array the constructor reads; slot 0 is kept for the root, so
    // the ids start at 1.
    sViewsWithIds.put(app.R.id.bannerCv, 1);
    sViewsWithIds.put(app.R.id.bannerIv, 2);
    sViewsWithIds.put(app.R.id.contentView, 3);
    sViewsWithIds.put(app.R.id.indicatorView, 4);
    sViewsWithIds.put(app.R.id.loadingView, 5);
  }

  @NonNull
  public final MaterialCardView bannerCv;
  @NonNull
  public final HPImageView bannerIv;
  @NonNull
  public final ConstraintLayout contentView;
  @NonNull
  public final ConstraintLayout indicatorView;
  @NonNull
  public final ConstraintLayout loadingView;

  /**
   * Starts with all bits set, and the constructor's call to invalidateAll narrows it to one bit;
   * any nonzero value means a rebind is pending.
   */
  private long mDirtyFlags = -1L;

  public ExigencyBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 6 is the root in slot 0 plus the five ids listed in sViewsWithIds, at slots 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ExigencyBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.bannerCv = (MaterialCardView) bindings[1];
    this.bannerIv = (HPImageView) bindings[2];
    this.contentView = (ConstraintLayout) bindings[3];
    this.indicatorView = (ConstraintLayout) bindings[4];
    this.loadingView = (ConstraintLayout) bindings[5];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough because there are no variables to track separately.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings runs, and true again after each
      // invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every variable id and ignores the value, since the layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole binding pass; there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ExigencyBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExigencyBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates exigency_banner under root and returns the binding built for it.
    return ViewDataBinding.<ExigencyBannerBinding>inflateInternal(inflater, app.R.layout.exigency_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ExigencyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExigencyBannerBinding bind(@NonNull View view) {
    // The view must be the root of an inflated exigency_banner layout.
    return (ExigencyBannerBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.exigency_banner);
  }
}
