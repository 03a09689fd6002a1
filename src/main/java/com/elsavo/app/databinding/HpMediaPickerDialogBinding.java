/*
 * Holds the views of the hp_media_picker_dialog layout as a data-binding class with nothing to
 * evaluate. mapBindings walks the inflated tree into a five-slot array, and the private
 * constructor casts the slots into fields. The remaining overrides only track whether a rebind is
 * pending.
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
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elsavo.app.hpuikit.atom.HPButton;

/**
 * Binding for hp_media_picker_dialog: no variables; the views that HpMediaPickerDialog looks up.
 */
public class HpMediaPickerDialogBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 follow the order of these puts; slot 0 is left for the root view.
    sViewsWithIds.put(app.R.id.pickerContainer, 1);
    sViewsWithIds.put(app.R.id.contentCl, 2);
    sViewsWithIds.put(app.R.id.firstOptionButton, 3);
    sViewsWithIds.put(app.R.id.secondOptionButton, 4);
  }

  /**
   * wrapperCl is the root itself (slot 0), so the layout's root element must be a ConstraintLayout
   * or the constructor's cast fails.
   */
  @NonNull
  public final ConstraintLayout wrapperCl;

  @NonNull
  public final FrameLayout pickerContainer;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final HPButton firstOptionButton;

  @NonNull
  public final HPButton secondOptionButton;

  private long mDirtyFlags = -1L;

  public HpMediaPickerDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: four mapped ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HpMediaPickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.wrapperCl = (ConstraintLayout) bindings[0];
    this.pickerContainer = (FrameLayout) bindings[1];
    this.contentCl = (ConstraintLayout) bindings[2];
    this.firstOptionButton = (HPButton) bindings[3];
    this.secondOptionButton = (HPButton) bindings[4];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks everything dirty and calls requestRebind, so executeBindings later runs once and
    // clears the flags to 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag this binding uses; any nonzero value means a rebind is still due.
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
    // Accepts any id and stores nothing, since the layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static HpMediaPickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HpMediaPickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HpMediaPickerDialogBinding>inflateInternal(inflater, app.R.layout.hp_media_picker_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static HpMediaPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpMediaPickerDialogBinding bind(@NonNull View view) {
    // The layout id tells the default component's mapper which binding to build for this view, and
    // the result is cast to this type.
    return (HpMediaPickerDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.hp_media_picker_dialog);
  }
}
