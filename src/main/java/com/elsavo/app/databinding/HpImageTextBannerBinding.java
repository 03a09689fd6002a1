/*
 * Exposes the five id'd views of hp_image_text_banner as typed fields: two HPImageViews, a
 * ConstraintLayout text container, and heading and subheading HPTextViews. mapBindings fills a
 * 6-slot array, and the private constructor casts each slot into a field. The constructor then
 * tags the root and requests a first pass, which only clears the dirty flag because no data is
 * bound.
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
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for hp_image_text_banner: no variables; the views that HPImageTextBannerWidgetView reads.
 */
public class HpImageTextBannerBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; img through tvSubHeading take slots 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.img, 1);
    sViewsWithIds.put(app.R.id.imgBackground, 2);
    sViewsWithIds.put(app.R.id.textViewContainer, 3);
    sViewsWithIds.put(app.R.id.tvHeading, 4);
    sViewsWithIds.put(app.R.id.tvSubHeading, 5);
  }

  @NonNull
  public final HPImageView img;
  @NonNull
  public final HPImageView imgBackground;
  @NonNull
  public final ConstraintLayout textViewContainer;
  @NonNull
  public final HPTextView tvHeading;
  @NonNull
  public final HPTextView tvSubHeading;

  /**
   * Non-zero at start so the binding counts as pending until executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public HpImageTextBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root plus five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HpImageTextBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Casts must match the layout's view classes; a mismatch throws during construction.
    this.img = (HPImageView) bindings[1];
    this.imgBackground = (HPImageView) bindings[2];
    this.textViewContainer = (ConstraintLayout) bindings[3];
    this.tvHeading = (HPTextView) bindings[4];
    this.tvSubHeading = (HPTextView) bindings[5];
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root after its tag is cleared, so bind on that view finds it.
    setRootTag(root);
    // Sets the flag to 0x1 and schedules the first pass.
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
    // Accepts any id and stores nothing; no variables exist.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // 0 observed fields were registered with super, so no change is ever handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass only clears the flag; no view is written.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static HpImageTextBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HpImageTextBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates hp_image_text_banner through the data binding library, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<HpImageTextBannerBinding>inflateInternal(inflater, app.R.layout.hp_image_text_banner, root, attachToRoot, component);
  }

  @NonNull
  public static HpImageTextBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpImageTextBannerBinding bind(@NonNull View view) {
    // The view must be an hp_image_text_banner root, or the cast fails.
    return (HpImageTextBannerBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.hp_image_text_banner);
  }
}
