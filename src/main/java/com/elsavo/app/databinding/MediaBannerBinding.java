/*
 * Binds the media_banner layout through the data binding library. The layout holds a card, an
 * image view, a video player, an overlay view, and fullscreen and mute buttons, all under a
 * ConstraintLayout root. The public constructor has mapBindings fill a seven-slot array, with the
 * root in slot 0 and the six id-carrying views at the slots sViewsWithIds gives them. The private
 * constructor casts each slot into its field, including the root as container. No layout variables
 * exist, so a binding pass only clears the dirty flag.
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
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsavo.app.video.MasterExoPlayer;
/**
 * Binding for media_banner: no variables; the views that HPMediaBannerWidgetView reads. Its
 * player has the id master_exo_player, under which the carousel finds a page's player.
 */
public class MediaBannerBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // These slot numbers decide the casts in the private constructor. For example, slot 3 becomes
    // player and slot 5 becomes fullscreenButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.card, 1);
    sViewsWithIds.put(app.R.id.imageView, 2);
    sViewsWithIds.put(app.R.id.master_exo_player, 3);
    sViewsWithIds.put(app.R.id.videoOverlay, 4);
    sViewsWithIds.put(app.R.id.fullscreenButton, 5);
    sViewsWithIds.put(app.R.id.muteButton, 6);
  }

  @NonNull
  public final CardView card;
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final ImageView fullscreenButton;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final ImageView muteButton;
  @NonNull
  public final MasterExoPlayer player;
  @NonNull
  public final View videoOverlay;

  private long mDirtyFlags = -1L;

  public MediaBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the root plus the six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private MediaBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.card = (CardView) bindings[1];
    // Unlike the other fields, container is the root itself, taken from slot 0, so container and
    // getRoot() are the same view. Its plain tag is cleared before setRootTag stores this binding
    // on it.
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.fullscreenButton = (ImageView) bindings[5];
    this.imageView = (ImageView) bindings[2];
    this.muteButton = (ImageView) bindings[6];
    // The cast requires the view with id master_exo_player to be a MasterExoPlayer.
    this.player = (MasterExoPlayer) bindings[3];
    this.videoOverlay = (View) bindings[4];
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables to hold, so every variableId is accepted and ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to evaluate. The flag is cleared so hasPendingBindings reports false.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static MediaBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MediaBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<MediaBannerBinding>inflateInternal(inflater, app.R.layout.media_banner, root, attachToRoot, component);
  }

  @NonNull
  public static MediaBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaBannerBinding bind(@NonNull View view) {
    return (MediaBannerBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.media_banner);
  }
}
