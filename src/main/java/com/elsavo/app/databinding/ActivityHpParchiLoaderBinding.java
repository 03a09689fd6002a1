/*
 * Wraps the parchi loader layout with typed fields for its root and six id-tagged views, filled
 * from the array mapBindings returns. No variables are bound. A dirty-flag word is set on
 * construction and by invalidateAll, which schedules a rebind, and executeBindings only clears it.
 * Instances come from the static inflate and bind methods.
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
 * Binding for activity_hp_parchi_loader: no variables; the parchi loader's back button, title, animation and progress bar, and the list that replaces them (HPParchiLoaderActivity).
 */
public class ActivityHpParchiLoaderBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 1 to 6 and slot 0 holds the root, so the constructor asks mapBindings for
    // seven slots.
    sViewsWithIds.put(app.R.id.backButton, 1);
    sViewsWithIds.put(app.R.id.loaderView, 2);
    sViewsWithIds.put(app.R.id.titleText, 3);
    sViewsWithIds.put(app.R.id.mediaView, 4);
    sViewsWithIds.put(app.R.id.progressIndicator, 5);
    sViewsWithIds.put(app.R.id.recyclerView, 6);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootCl;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.LinearLayout loaderView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final com.zomato.ui.atomiclib.animation.ZLottieAnimationView mediaView;

  @NonNull
  public final com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Starts with all bits set, so a rebind is pending from the moment the binding exists.
   */
  private long mDirtyFlags = -1L;

  public ActivityHpParchiLoaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityHpParchiLoaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The root comes from slot 0 and is kept as a ConstraintLayout field. Its tag is cleared so
    // that setRootTag can then record this binding on it.
    this.rootCl = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootCl.setTag(null);
    this.backButton = (android.widget.ImageView) bindings[1];
    this.loaderView = (android.widget.LinearLayout) bindings[2];
    this.titleText = (android.widget.TextView) bindings[3];
    this.mediaView = (com.zomato.ui.atomiclib.animation.ZLottieAnimationView) bindings[4];
    this.progressIndicator = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[5];
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[6];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 alone marks a pending rebind; requestRebind then schedules executeBindings.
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
    // Accepts any variable id without storing it, because the layout has no variables to set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The rebind does no view work; it only clears the flag, so hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityHpParchiLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHpParchiLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates this layout through ViewDataBinding so the binding is built with the given
    // component.
    return ViewDataBinding.<ActivityHpParchiLoaderBinding>inflateInternal(inflater, app.R.layout.activity_hp_parchi_loader, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHpParchiLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHpParchiLoaderBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return (ActivityHpParchiLoaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.activity_hp_parchi_loader);
  }
}
