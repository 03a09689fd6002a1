/*
 * Holds typed references to the five views with ids in the product_image layout, plus one dirty
 * flag that the data binding framework clears on each rebind. The public constructor runs
 * mapBindings over the view tree, which fills a six-slot array using sViewsWithIds to put each
 * view at its index. The private constructor then casts each slot into a field, clears the root's
 * tag, registers itself as the root's binding and calls invalidateAll to schedule the first
 * rebind. The static inflate and bind methods are the entry points: they hand the product_image
 * resource to the framework, which builds the binding.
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
 * Binding for product_image, one page of HPProductImageFragment: no variables; the card, its zoomable image, the video player with its placeholder and mute button.
 */
public class ProductImageBinding extends ViewDataBinding {
  /**
   * Null tells mapBindings that this layout brings in no included layouts to resolve.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each value is the bindings-array slot where mapBindings stores the view with that id. Slot 0
    // is kept for the root, so player goes to 3 and ends up in videoPlayer.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.contentCl, 1);
    sViewsWithIds.put(app.R.id.productImage, 2);
    sViewsWithIds.put(app.R.id.player, 3);
    sViewsWithIds.put(app.R.id.placeholder, 4);
    sViewsWithIds.put(app.R.id.muteButton, 5);
  }

  @NonNull
  public final com.google.android.material.card.MaterialCardView contentCl;

  @NonNull
  public final com.github.chrisbanes.photoview.PhotoView productImage;

  /**
   * Filled from slot 3, which holds the view with id player, so this field's name and the layout
   * id differ.
   */
  @NonNull
  public final com.elsavo.app.video.MasterExoPlayer videoPlayer;

  @NonNull
  public final android.view.View placeholder;

  @NonNull
  public final android.widget.ImageView muteButton;

  /**
   * Every bit set, so hasPendingBindings reports true until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  public ProductImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array length: the root at 0 plus the five views at 1 to 5. Adding an id to
    // sViewsWithIds means raising this count and adding a cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ProductImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed fields, which matches onFieldChange tracking none.
    super(bindingComponent, root, 0);
    this.contentCl = (com.google.android.material.card.MaterialCardView) bindings[1];
    this.productImage = (com.github.chrisbanes.photoview.PhotoView) bindings[2];
    this.videoPlayer = (com.elsavo.app.video.MasterExoPlayer) bindings[3];
    this.placeholder = (android.view.View) bindings[4];
    this.muteButton = (android.widget.ImageView) bindings[5];
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding, so a later bind on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0 is used, because the layout has no variables; any nonzero value means a rebind
      // is pending.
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
    // Returns true for any id and stores nothing, because no variable exists to set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound to the views, so clearing the flag is the whole rebind.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ProductImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ProductImageBinding>inflateInternal(inflater, app.R.layout.product_image, root, attachToRoot, component);
  }

  @NonNull
  public static ProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and no attach, no parent's layout params are applied to the inflated view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductImageBinding bind(@NonNull View view) {
    return (ProductImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.product_image);
  }
}
