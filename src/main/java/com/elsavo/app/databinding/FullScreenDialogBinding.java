/*
 * Data-binding class for fragment_hp_base_full_screen_dialog with no variables; it maps three
 * views by id and keeps a one-bit dirty flag. mapBindings fills a four-slot array with the root at
 * index 0 and the views at 1 to 3, and the private constructor casts them into fields.
 * invalidateAll then schedules a rebind whose executeBindings only clears the flag.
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
import com.elsavo.app.v2.base.DispatchEventsConstraintLayout;

/**
 * Binding for fragment_hp_base_full_screen_dialog: no variables; the views that
 * BaseHPFullScreenDialogFragment reads.
 */
public class FullScreenDialogBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The slots 1 to 3 follow the root's 0, which is why mapBindings is given 4.
    sViewsWithIds.put(com.elsavo.app.R.id.eventsLayout, 1);
    sViewsWithIds.put(com.elsavo.app.R.id.closeArea, 2);
    sViewsWithIds.put(com.elsavo.app.R.id.contentContainer, 3);
  }

  /**
   * closeArea is typed as plain View, so any view class under that id passes the cast.
   */
  @NonNull
  public final DispatchEventsConstraintLayout eventsLayout;
  @NonNull
  public final View closeArea;
  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Holds -1L until the constructor's invalidateAll sets 0x1L; hasPendingBindings is true while it
   * is nonzero.
   */
  private long mDirtyFlags = -1L;

  public FullScreenDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FullScreenDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed fields, so onFieldChange never reports a change.
    super(bindingComponent, root, 0);
    this.eventsLayout = (DispatchEventsConstraintLayout) bindings[1];
    this.closeArea = (View) bindings[2];
    this.contentContainer = (FrameLayout) bindings[3];
    ((View) bindings[0]).setTag(null);
    // setRootTag attaches this binding to the root, so DataBindingUtil.getBinding on that root
    // returns it.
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
    // Stores nothing; the result is true for any id.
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
  public static FullScreenDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FullScreenDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout with the given component and returns its binding;
    // attachToRoot true needs a non-null root.
    return ViewDataBinding.<FullScreenDialogBinding>inflateInternal(inflater, com.elsavo.app.R.layout.fragment_hp_base_full_screen_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FullScreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenDialogBinding bind(@NonNull View view) {
    // The view must be the root of that layout; the base bind result is cast to this class.
    return (FullScreenDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.elsavo.app.R.layout.fragment_hp_base_full_screen_dialog);
  }
}
