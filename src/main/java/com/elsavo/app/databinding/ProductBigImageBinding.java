/*
 * Data binding for product_big_image with no variables; it exposes an ImageView, a ViewPager2 and
 * a RecyclerView. Construction maps the tree into a four-slot array, casts slots 1 to 3 into
 * fields and stores the binding on the root. A dirty mask guarded by the instance lock records
 * only whether the queued rebind has run yet, and that rebind writes nothing to the views.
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
 * Binding for product_big_image, HPProductBigImageFragment's full-screen viewer: no variables; the close button, the image pager and the thumbnail strip.
 */
public class ProductBigImageBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, and these three ids fill slots 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.closeHiv, 1);
    sViewsWithIds.put(app.R.id.imagesVp, 2);
    sViewsWithIds.put(app.R.id.thumbnailsRv, 3);
  }

  @NonNull
  public final android.widget.ImageView closeHiv;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 imagesVp;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView thumbnailsRv;

  private long mDirtyFlags = -1L;

  public ProductBigImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 4 covers the root and the three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ProductBigImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.closeHiv = (android.widget.ImageView) bindings[1];
    this.imagesVp = (androidx.viewpager2.widget.ViewPager2) bindings[2];
    this.thumbnailsRv = (androidx.recyclerview.widget.RecyclerView) bindings[3];
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view, whose plain tag was cleared just above.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value counts as pending, so 0x1 is enough.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that executeBindings and invalidateAll write under.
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
    // Resetting the mask completes the pass; no view property is set.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ProductBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ProductBigImageBinding>inflateInternal(inflater, app.R.layout.product_big_image, root, attachToRoot, component);
  }

  @NonNull
  public static ProductBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and with no parent the root's layout params from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBigImageBinding bind(@NonNull View view) {
    // Wraps a view already inflated from product_big_image; the cast depends on that.
    return (ProductBigImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.product_big_image);
  }
}
