/*
 * Data binding for popup_success_with_background_lottie with no variables. It exposes five views:
 * two HPMediaView instances and three HPIconTextView instances. mapBindings fills a six-slot
 * array, and the private constructor casts slots 1 to 5 into the fields and puts the binding on
 * the root. A lock-guarded dirty mask tracks only whether a queued rebind is still outstanding.
 * The static inflate overloads and bind produce instances from a LayoutInflater or from an
 * inflated root.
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
 * Binding for popup_success_with_background_lottie: no variables; the views that HPSuccessPopupWithBackgroundLottie reads.
 */
public class PopupSuccessWithBackgroundLottieBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Keys are view ids and values are array slots; this order fixes the casts in the private
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.backgroundAnimationHmv, 1);
    sViewsWithIds.put(app.R.id.backgroundImageHmv, 2);
    sViewsWithIds.put(app.R.id.headingHitv, 3);
    sViewsWithIds.put(app.R.id.textHitv, 4);
    sViewsWithIds.put(app.R.id.ctaHitv, 5);
  }

  @NonNull
  public final com.elsavo.app.hpuikit.organism.HPMediaView backgroundAnimationHmv;
  @NonNull
  public final com.elsavo.app.hpuikit.organism.HPMediaView backgroundImageHmv;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView headingHitv;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView textHitv;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView ctaHitv;

  /**
   * Non-zero means pending; it starts at -1L and drops to 0 once executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public PopupSuccessWithBackgroundLottieBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the root slot plus five ids, so adding an id to the table means raising this count as
    // well.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PopupSuccessWithBackgroundLottieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero observable local fields to the base class.
    super(bindingComponent, root, 0);
    this.backgroundAnimationHmv = (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[1];
    this.backgroundImageHmv = (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[2];
    this.headingHitv = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3];
    this.textHitv = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4];
    this.ctaHitv = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and queues the first pass.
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
    // With no variables, every id reports success and the value is discarded.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered, so there is nothing to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static PopupSuccessWithBackgroundLottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupSuccessWithBackgroundLottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Hands the layout id to inflateInternal, which inflates it and returns the matching binding.
    return ViewDataBinding.<PopupSuccessWithBackgroundLottieBinding>inflateInternal(inflater, app.R.layout.popup_success_with_background_lottie, root, attachToRoot, component);
  }

  @NonNull
  public static PopupSuccessWithBackgroundLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSuccessWithBackgroundLottieBinding bind(@NonNull View view) {
    return (PopupSuccessWithBackgroundLottieBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.popup_success_with_background_lottie);
  }
}
