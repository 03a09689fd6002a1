/*
 * Exposes two ConstraintLayouts, a rounded image, a small image and a MaterialCardView, and
 * inflates the layout from LayoutIds.roundedCard. The three-argument inflate adds the default
 * binding component and calls the four-argument form; the returned binding has its fields filled
 * by the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

import app.LayoutIds;

/**
 * Base binding of the report-issue image card: the picture shown, the picker shown instead of it,
 * the close icon and the card around the picture.
 */
public abstract class RoundedCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout showPictureCL;

  @NonNull
  public final ConstraintLayout choosePictureCl;

  @NonNull
  public final HPRoundedImageView prImage;

  @NonNull
  public final HPImageView crossIv;

  @NonNull
  public final MaterialCardView cardProfileImage;

  /**
   * Field names differ from argument names: showPictureCL takes headerLayout, choosePictureCl
   * takes contentLayout, prImage takes imageView, crossIv takes badgeImage and cardProfileImage
   * takes cardView. Three ConstraintLayout arguments share a type, so their order decides which
   * field each one lands in.
   */
  protected RoundedCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPIconTextView iconText, HPImageView thumbnailImage, ConstraintLayout badgeView, HPImageView badgeImage,
      ConstraintLayout headerLayout, HPRoundedImageView imageView, ConstraintLayout contentLayout,
      MaterialCardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showPictureCL = headerLayout;
    this.choosePictureCl = contentLayout;
    this.prImage = imageView;
    this.crossIv = badgeImage;
    this.cardProfileImage = cardView;
  }

  @NonNull
  public static RoundedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoundedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot, @Nullable Object component) {
    // The result is cast to RoundedCardBinding and is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.roundedCard, root, attachToRoot, component);
  }
}
