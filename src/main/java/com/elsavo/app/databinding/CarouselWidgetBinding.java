/*
 * Binds the carousel_widget layout through the data binding runtime and exposes three views: the
 * root ConstraintLayout as container, the dots indicator and the view pager. mapBindings puts the
 * root in slot 0 and the two id'd children in slots 1 and 2. The constructor reads them from there
 * and marks the binding dirty. executeBindings only clears that mark, since no variables exist.
 * The static inflate and bind methods produce instances.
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

import com.elsavo.app.v2.widgets.hpcarousel.HPLinearDotsIndicator;
import com.elsavo.app.v2.widgets.hpcarousel.HPCustomViewPager;
/**
 * Binding for carousel_widget: no variables; the views that HPCarouselWidgetView reads. Its root is
 * the container, which the carousel view holds as a LinearLayout child and gives margins.
 */
public class CarouselWidgetBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The two ids fill slots 1 and 2; slot 0 is kept for the root, giving three slots in all.
    sViewsWithIds.put(app.R.id.indicator, 1);
    sViewsWithIds.put(app.R.id.viewPager, 2);
  }

  /**
   * Unlike bindings that only clear the root's tag, this one keeps the root itself as a public
   * field.
   */
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final HPLinearDotsIndicator indicator;
  @NonNull
  public final HPCustomViewPager viewPager;

  /**
   * All bits start set, so the binding counts as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public CarouselWidgetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 is the slot count: the root, the indicator and the view pager.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CarouselWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot 0 is the root itself, so container and getRoot refer to the same view.
    this.container = (ConstraintLayout) bindings[0];
    // Clears the layout tag the runtime left on the root once it has been read.
    this.container.setTag(null);
    this.indicator = (HPLinearDotsIndicator) bindings[1];
    this.viewPager = (HPCustomViewPager) bindings[2];
    setRootTag(root);
    // Sets bit 0x1 and schedules a rebind; hasPendingBindings reports true until it runs.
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
    // Reports success for any id even though there are no variables to hold.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all a rebind does, since nothing is bound to the three views.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static CarouselWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarouselWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The runtime inflates by layout id and returns its binding; attachToRoot decides whether the
    // view is added to root.
    return ViewDataBinding.<CarouselWidgetBinding>inflateInternal(inflater, app.R.layout.carousel_widget, root, attachToRoot, component);
  }

  @NonNull
  public static CarouselWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselWidgetBinding bind(@NonNull View view) {
    // Casts the binding the runtime creates or finds for this view and layout id.
    return (CarouselWidgetBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.carousel_widget);
  }
}
