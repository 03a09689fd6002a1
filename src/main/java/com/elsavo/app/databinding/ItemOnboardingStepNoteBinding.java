/*
 * Wraps an inflated item_onboarding_step_note tree in a data binding with no variables and no
 * observed fields. The public constructor has mapBindings collect the root and the two ids in
 * sViewsWithIds into a three-slot array, and the private one casts the slots into noteHeaderTv and
 * noteItemsLl. invalidateAll sets the dirty flag and asks for a rebind, executeBindings only
 * clears it, and hasPendingBindings reports whether that clear has happened.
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
 * Binding for item_onboarding_step_note: no variables; the views that OnboardingStepNoteViewHolder fills.
 */
public class ItemOnboardingStepNoteBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.noteHeaderTv, 1);
    sViewsWithIds.put(app.R.id.noteItemsLl, 2);
  }

  @NonNull
  public final android.widget.TextView noteHeaderTv;

  @NonNull
  public final android.widget.LinearLayout noteItemsLl;

  /**
   * Every bit is set at first; the constructor's invalidateAll replaces this with 1, and only 0
   * reads as bound.
   */
  private long mDirtyFlags = -1L;

  public ItemOnboardingStepNoteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 is the root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemOnboardingStepNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.noteHeaderTv = (android.widget.TextView) bindings[1];
    this.noteItemsLl = (android.widget.LinearLayout) bindings[2];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps this write and the read in hasPendingBindings from interleaving across
    // threads.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ItemOnboardingStepNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOnboardingStepNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOnboardingStepNoteBinding>inflateInternal(inflater, app.R.layout.item_onboarding_step_note, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnboardingStepNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingStepNoteBinding bind(@NonNull View view) {
    return (ItemOnboardingStepNoteBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.item_onboarding_step_note);
  }
}
