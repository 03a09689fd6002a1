/*
 * Wraps the inflated success_popup layout and exposes its six id'd views as final fields. The
 * data-binding library walks the tree once through mapBindings, placing each view in the array
 * slot the static table assigns. The private constructor then casts those slots into fields. The
 * dirty flag goes from all bits set to 1 on invalidateAll and to 0 when executeBindings runs,
 * which binds nothing.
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
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Binding for success_popup: no variables; the views that HPSuccessPopup reads.
 */
public class SuccessPopupBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is the slot index the constructor reads, e.g. dismissCtaHitv at 3; six ids plus
    // the root at slot 0 give the array size 7.
    sViewsWithIds.put(app.R.id.contentContainer, 1);
    sViewsWithIds.put(app.R.id.descriptionTv, 2);
    sViewsWithIds.put(app.R.id.dismissCtaHitv, 3);
    sViewsWithIds.put(app.R.id.iconMediaView, 4);
    sViewsWithIds.put(app.R.id.subDescriptionTv, 5);
    sViewsWithIds.put(app.R.id.wrapperCl, 6);
  }

  @NonNull
  public final ConstraintLayout contentContainer;
  @NonNull
  public final HPTextView descriptionTv;
  @NonNull
  public final HPIconTextView dismissCtaHitv;
  @NonNull
  public final HPMediaView iconMediaView;
  @NonNull
  public final HPTextView subDescriptionTv;
  @NonNull
  public final ConstraintLayout wrapperCl;

  private long mDirtyFlags = -1L;

  public SuccessPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SuccessPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells the base class this binding observes no fields.
    super(bindingComponent, root, 0);
    this.contentContainer = (ConstraintLayout) bindings[1];
    this.descriptionTv = (HPTextView) bindings[2];
    this.dismissCtaHitv = (HPIconTextView) bindings[3];
    this.iconMediaView = (HPMediaView) bindings[4];
    this.subDescriptionTv = (HPTextView) bindings[5];
    this.wrapperCl = (ConstraintLayout) bindings[6];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs last so the first rebind is requested only after every field is assigned.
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
      // True from construction until the first executeBindings, and again after each invalidateAll
      // until the next one.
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
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static SuccessPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SuccessPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SuccessPopupBinding>inflateInternal(inflater, app.R.layout.success_popup, root, attachToRoot, component);
  }

  @NonNull
  public static SuccessPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessPopupBinding bind(@NonNull View view) {
    // Passes the layout id so the library's mapper can choose this binding class for the view.
    return (SuccessPopupBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.success_popup);
  }
}
