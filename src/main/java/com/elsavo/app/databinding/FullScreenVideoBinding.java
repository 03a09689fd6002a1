/*
 * Data-binding class for full_screen_video with no variables; it maps a close button, a mute image
 * and a player view by id. mapBindings fills a four-slot array with the root at 0, the private
 * constructor casts slots 1 to 3 into fields, and invalidateAll marks the binding dirty and
 * schedules a rebind. executeBindings only clears that flag, since nothing is bound.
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
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.video.MasterExoPlayer;

/**
 * Binding for full_screen_video: no variables; the views that HPFullScreenVideoActivity reads.
 */
public class FullScreenVideoBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id takes a slot after the root's 0; three views plus the root give the 4 passed to
    // mapBindings.
    sViewsWithIds.put(app.R.id.closeButton, 1);
    sViewsWithIds.put(app.R.id.muteButton, 2);
    sViewsWithIds.put(app.R.id.player, 3);
  }

  @NonNull
  public final HPButton closeButton;
  @NonNull
  public final HPImageView muteButton;
  /**
   * Cast to MasterExoPlayer, so the view under that id must be that class or a subclass, or
   * construction throws ClassCastException.
   */
  @NonNull
  public final MasterExoPlayer player;

  /**
   * Holds -1L until invalidateAll sets it to 0x1L; 0 means no bind is pending.
   */
  private long mDirtyFlags = -1L;

  public FullScreenVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FullScreenVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.closeButton = (HPButton) bindings[1];
    this.muteButton = (HPImageView) bindings[2];
    this.player = (MasterExoPlayer) bindings[3];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs after every field is assigned, so a rebind it triggers never sees an unset field.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With nothing bound, resetting the flag to 0 is the whole step; hasPendingBindings then
    // returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FullScreenVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FullScreenVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FullScreenVideoBinding>inflateInternal(inflater, app.R.layout.full_screen_video, root, attachToRoot, component);
  }

  @NonNull
  public static FullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenVideoBinding bind(@NonNull View view) {
    // The view must be the root of full_screen_video; the base bind result is cast to this class.
    return (FullScreenVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.full_screen_video);
  }
}
