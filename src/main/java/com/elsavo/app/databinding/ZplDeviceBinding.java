/*
 * Data-binding class for the zpl_device layout, which has no variables. It exposes fifteen views
 * as fields: a header, a card with two owner rows, a change button and a call to action.
 * mapBindings places the inflated views into slots given by sViewsWithIds, with the root at slot
 * 0, and the private constructor casts each slot to its field type. The rebind methods only move
 * the dirty flag, since nothing is bound by expression.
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
 * Binding for zpl_device: no variables; the ZPL device check's header, the outlet owner's card
 * with its change button, and the call to action (HPZPLDeviceActivity).
 */
public class ZplDeviceBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to a slot from 1 to 15; slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.backButton, 1);
    sViewsWithIds.put(app.R.id.contentCl, 2);
    sViewsWithIds.put(app.R.id.headerImage, 3);
    sViewsWithIds.put(app.R.id.headingText, 4);
    sViewsWithIds.put(app.R.id.subheadingText, 5);
    sViewsWithIds.put(app.R.id.ownerContainer, 6);
    sViewsWithIds.put(app.R.id.ownerCard, 7);
    sViewsWithIds.put(app.R.id.ownerLeftIcon1, 8);
    sViewsWithIds.put(app.R.id.ownerText1, 9);
    sViewsWithIds.put(app.R.id.ownerSubtext1, 10);
    sViewsWithIds.put(app.R.id.ownerLeftIcon2, 11);
    sViewsWithIds.put(app.R.id.ownerText2, 12);
    sViewsWithIds.put(app.R.id.ownerSubtext2, 13);
    sViewsWithIds.put(app.R.id.changeButton, 14);
    sViewsWithIds.put(app.R.id.ctaButton, 15);
  }

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentCl;

  @NonNull
  public final android.widget.ImageView headerImage;

  @NonNull
  public final android.widget.TextView headingText;

  @NonNull
  public final android.widget.TextView subheadingText;

  @NonNull
  public final android.widget.LinearLayout ownerContainer;

  @NonNull
  public final android.widget.LinearLayout ownerCard;

  @NonNull
  public final android.widget.ImageView ownerLeftIcon1;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView ownerText1;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView ownerSubtext1;

  @NonNull
  public final android.widget.ImageView ownerLeftIcon2;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView ownerText2;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView ownerSubtext2;

  @NonNull
  public final android.widget.TextView changeButton;

  @NonNull
  public final android.widget.Button ctaButton;

  /**
   * Non-zero means a rebind is pending. It starts at all bits set, invalidateAll sets it to 0x1
   * and executeBindings clears it, always under this object's lock.
   */
  private long mDirtyFlags = -1L;

  public ZplDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots are the 15 mapped ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ZplDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields are registered with the base class.
    super(bindingComponent, root, 0);
    this.backButton = (android.widget.ImageView) bindings[1];
    this.contentCl = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.headerImage = (android.widget.ImageView) bindings[3];
    this.headingText = (android.widget.TextView) bindings[4];
    this.subheadingText = (android.widget.TextView) bindings[5];
    this.ownerContainer = (android.widget.LinearLayout) bindings[6];
    this.ownerCard = (android.widget.LinearLayout) bindings[7];
    this.ownerLeftIcon1 = (android.widget.ImageView) bindings[8];
    this.ownerText1 = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9];
    this.ownerSubtext1 = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[10];
    this.ownerLeftIcon2 = (android.widget.ImageView) bindings[11];
    this.ownerText2 = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[12];
    this.ownerSubtext2 = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[13];
    this.changeButton = (android.widget.TextView) bindings[14];
    this.ctaButton = (android.widget.Button) bindings[15];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Schedules the first rebind, so hasPendingBindings stays true until executeBindings has
    // cleared the flag.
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
    // Any variable id is accepted and ignored, since the layout has no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no binding expressions, only the pending flag is reset.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ZplDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZplDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates zpl_device through ViewDataBinding, so the mapper creates this binding for the new
    // root; attachToRoot behaves as it does in LayoutInflater.
    return ViewDataBinding.<ZplDeviceBinding>inflateInternal(inflater, app.R.layout.zpl_device, root, attachToRoot, component);
  }

  @NonNull
  public static ZplDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZplDeviceBinding bind(@NonNull View view) {
    // The view has to be the root of a zpl_device layout, because the layout id selects the
    // binding class before the cast.
    return (ZplDeviceBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.zpl_device);
  }
}
