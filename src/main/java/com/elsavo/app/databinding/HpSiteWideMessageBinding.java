/*
 * Holds the views of the hp_site_wide_message layout as a data-binding class with no expressions.
 * The public constructor asks mapBindings to gather the root and seven id-carrying views into an
 * eight-slot array. The private constructor casts each slot into a field. The dirty-flag overrides
 * only record whether a rebind is pending; executeBindings clears that record and sets nothing on
 * the views.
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
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import com.elsavo.app.hpuikit.organism.HPMediaView;
/**
 * Binding for hp_site_wide_message: no variables; the views that HPSiteWideMessageWidgetView reads.
 */
public class HpSiteWideMessageBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The puts follow id name order, giving slots 1 to 7; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.cardSiteWide, 1);
    sViewsWithIds.put(app.R.id.contentCl, 2);
    sViewsWithIds.put(app.R.id.ctaTextHitv, 3);
    sViewsWithIds.put(app.R.id.ivMessage, 4);
    sViewsWithIds.put(app.R.id.parentPrimary, 5);
    sViewsWithIds.put(app.R.id.parentRoot, 6);
    sViewsWithIds.put(app.R.id.tvSiteWide, 7);
  }

  /**
   * A plain View field, so the constructor's cast accepts any view type under this id.
   */
  @NonNull
  public final View cardSiteWide;
  @NonNull
  public final ConstraintLayout contentCl;
  @NonNull
  public final HPIconTextView ctaTextHitv;
  @NonNull
  public final HPMediaView ivMessage;
  @NonNull
  public final View parentPrimary;
  /**
   * Taken from slot 6 by id; the view returned by getRoot comes from slot 0, the root passed to
   * the constructor.
   */
  @NonNull
  public final ConstraintLayout parentRoot;
  @NonNull
  public final HPTextView tvSiteWide;

  private long mDirtyFlags = -1L;

  public HpSiteWideMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: seven mapped ids plus the root at index 0. Adding an id here means raising this
    // count and adding a cast.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private HpSiteWideMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.cardSiteWide = (View) bindings[1];
    this.contentCl = (ConstraintLayout) bindings[2];
    this.ctaTextHitv = (HPIconTextView) bindings[3];
    this.ivMessage = (HPMediaView) bindings[4];
    this.parentPrimary = (View) bindings[5];
    this.parentRoot = (ConstraintLayout) bindings[6];
    this.tvSiteWide = (HPTextView) bindings[7];
    ((View) bindings[0]).setTag(null);
    // After the root's own tag is cleared, setRootTag stores this binding on the root so
    // DataBindingUtil.getBinding can find it.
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
      // True from construction until executeBindings runs, because the constructor's invalidateAll
      // leaves 0x1 set.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field: with no observed fields, nothing can request a rebind through
    // this path.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static HpSiteWideMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HpSiteWideMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HpSiteWideMessageBinding>inflateInternal(inflater, app.R.layout.hp_site_wide_message, root, attachToRoot, component);
  }

  @NonNull
  public static HpSiteWideMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpSiteWideMessageBinding bind(@NonNull View view) {
    return (HpSiteWideMessageBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.hp_site_wide_message);
  }
}
