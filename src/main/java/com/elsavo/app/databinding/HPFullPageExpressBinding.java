/*
 * Connects the hp_full_page_express layout to four typed view references through the data-binding
 * base class. inflate or bind builds the view tree, and mapBindings walks it to fill a five-slot
 * array. The private constructor copies slots 1 to 4 into final fields, then marks the binding
 * dirty so that a rebind is scheduled. The layout has no expressions to evaluate, so
 * executeBindings only clears the dirty bits.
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
 * Binding for hp_full_page_express: no variables; the full-page express pop-up's background, animation, close button and button that HPFullPageExpressActivity fills.
 */
public class HPFullPageExpressBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to a fixed slot in the array that mapBindings returns. Slot 0 is kept for the
    // root, so these start at 1 and the array size passed below is 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.backgroundImage, 1);
    sViewsWithIds.put(app.R.id.mediaView, 2);
    sViewsWithIds.put(app.R.id.closeButton, 3);
    sViewsWithIds.put(app.R.id.primaryCta, 4);
  }

  @NonNull
  public final android.widget.ImageView backgroundImage;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView mediaView;

  @NonNull
  public final android.widget.TextView closeButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton primaryCta;

  /**
   * Starts with every bit set, so the binding counts as pending until the first executeBindings
   * sets it to zero.
   */
  private long mDirtyFlags = -1L;

  public HPFullPageExpressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HPFullPageExpressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable field slots are allocated, and this matches onFieldChange, which never
    // reports a change.
    super(bindingComponent, root, 0);
    // Each cast reads the slot given to that id in the static map; for example, primaryCta's id
    // was put at 4, so it comes from bindings[4].
    this.backgroundImage = (android.widget.ImageView) bindings[1];
    this.mediaView = (com.airbnb.lottie.LottieAnimationView) bindings[2];
    this.closeButton = (android.widget.TextView) bindings[3];
    this.primaryCta = (com.google.android.material.button.MaterialButton) bindings[4];
    ((View) bindings[0]).setTag(null);
    // The layout tag on the root was cleared just above; the binding now stores itself on the root
    // so that it can later be found from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings for a later frame instead of running it now.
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
    // Accepts any id and stores nothing, because no variable exists to receive it.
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
  public static HPFullPageExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HPFullPageExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and passes the tree to the data-binding mapper, which
    // builds this class for hp_full_page_express.
    return ViewDataBinding.<HPFullPageExpressBinding>inflateInternal(inflater, app.R.layout.hp_full_page_express, root, attachToRoot, component);
  }

  @NonNull
  public static HPFullPageExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HPFullPageExpressBinding bind(@NonNull View view) {
    return (HPFullPageExpressBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.hp_full_page_express);
  }
}
