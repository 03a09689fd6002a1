/*
 * Turns an inflated hp_site_wide_message_view into a data binding that has no variables and only
 * exposes four of its views. The static inflate and bind methods go through ViewDataBinding, which
 * fills an array by the slots in sViewsWithIds. The public constructor then casts slots 1 to 4
 * into the fields. The one mutable field is the dirty flag, guarded by the object's lock: it is 1
 * after invalidateAll and 0 after executeBindings.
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
import android.widget.LinearLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Binding for hp_site_wide_message_view: no variables; the views that HPSiteWideMessageView reads.
 */
public class HpSiteWideMessageViewBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids map to slots 1 to 4 because slot 0 belongs to the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.contentLl, 1);
    sViewsWithIds.put(app.R.id.mediaView, 2);
    sViewsWithIds.put(app.R.id.textHitv, 3);
    sViewsWithIds.put(app.R.id.ctaTextHitv, 4);
  }

  @NonNull
  public final LinearLayout contentLl;
  @NonNull
  public final HPMediaView mediaView;
  @NonNull
  public final HPIconTextView textHitv;
  @NonNull
  public final HPIconTextView ctaTextHitv;

  private long mDirtyFlags = -1L;

  public HpSiteWideMessageViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the root plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HpSiteWideMessageViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.contentLl = (LinearLayout) bindings[1];
    this.mediaView = (HPMediaView) bindings[2];
    this.textHitv = (HPIconTextView) bindings[3];
    this.ctaTextHitv = (HPIconTextView) bindings[4];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Starts dirty, queueing a rebind straight after construction.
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
    // Every id, known or not, gets true; no value is kept.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Executing the bindings only resets the flag, which makes hasPendingBindings false.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static HpSiteWideMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HpSiteWideMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The component argument is passed on untyped to inflateInternal.
    return ViewDataBinding.<HpSiteWideMessageViewBinding>inflateInternal(inflater, app.R.layout.hp_site_wide_message_view, root, attachToRoot, component);
  }

  @NonNull
  public static HpSiteWideMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpSiteWideMessageViewBinding bind(@NonNull View view) {
    return (HpSiteWideMessageViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.hp_site_wide_message_view);
  }
}
