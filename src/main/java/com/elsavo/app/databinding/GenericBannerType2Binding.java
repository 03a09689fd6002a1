/*
 * Data-binding class for generic_banner_type2 with no variables; it gives typed access to a
 * content ConstraintLayout, a media view, header, title, subtitle and CTA texts, and a header
 * background. mapBindings places each mapped view at its sViewsWithIds index, the private
 * constructor casts those slots into final fields, and a one-bit dirty flag tracks whether a
 * rebind is pending. Nothing is written to any view, so executeBindings only clears the flag.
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
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Binding for generic_banner_type2: no variables; the views that HPGenericBannerType2WidgetView reads.
 */
public class GenericBannerType2Binding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The ids, in alphabetical order, take slots 1 to 7; the constructor reads each slot by the
    // same index, so changing an index here means changing the matching cast.
    sViewsWithIds.put(app.R.id.contentCl, 1);
    sViewsWithIds.put(app.R.id.ctaHitv, 2);
    sViewsWithIds.put(app.R.id.headerHitv, 3);
    sViewsWithIds.put(app.R.id.headerTextBgLl, 4);
    sViewsWithIds.put(app.R.id.mediaHpmv, 5);
    sViewsWithIds.put(app.R.id.subtitleHitv, 6);
    sViewsWithIds.put(app.R.id.titleHitv, 7);
  }

  /**
   * All fields are final and set once in the private constructor.
   */
  @NonNull
  public final ConstraintLayout contentCl;
  @NonNull
  public final HPIconTextView ctaHitv;
  @NonNull
  public final HPIconTextView headerHitv;
  @NonNull
  public final LinearLayout headerTextBgLl;
  @NonNull
  public final HPMediaView mediaHpmv;
  @NonNull
  public final HPIconTextView subtitleHitv;
  @NonNull
  public final HPIconTextView titleHitv;

  private long mDirtyFlags = -1L;

  public GenericBannerType2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at 0 plus the seven mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private GenericBannerType2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // A slot whose view is of a different class than its cast throws ClassCastException here.
    this.contentCl = (ConstraintLayout) bindings[1];
    this.ctaHitv = (HPIconTextView) bindings[2];
    this.headerHitv = (HPIconTextView) bindings[3];
    this.headerTextBgLl = (LinearLayout) bindings[4];
    this.mediaHpmv = (HPMediaView) bindings[5];
    this.subtitleHitv = (HPIconTextView) bindings[6];
    this.titleHitv = (HPIconTextView) bindings[7];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Called last, after every field is set, to mark the binding dirty and schedule a rebind.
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
      // Example: after construction the flag is 0x1 and this returns true; after executeBindings
      // it is 0 and this returns false.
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
    // No observed fields, so no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no expressions to evaluate, clearing the flag is the whole bind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static GenericBannerType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GenericBannerType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true needs a non-null root; the default overload passes the app-wide default
    // component.
    return ViewDataBinding.<GenericBannerType2Binding>inflateInternal(inflater, app.R.layout.generic_banner_type2, root, attachToRoot, component);
  }

  @NonNull
  public static GenericBannerType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericBannerType2Binding bind(@NonNull View view) {
    // The view must be the root of generic_banner_type2; the base bind result is cast to this
    // class.
    return (GenericBannerType2Binding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.generic_banner_type2);
  }
}
