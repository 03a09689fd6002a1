/*
 * Holds direct references to the views in the hp_media_tooltip layout, without data binding.
 * inflate builds the view tree from the layout, optionally adds it to a parent, and hands the root
 * to bind. bind finds each child by id and passes all of them to the private constructor. getRoot
 * then returns the FrameLayout that was bound.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsavo.app.R;
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar;

/**
 * Binding for hp_media_tooltip: the media tooltip's card with its pointer, texts, icons, image and stars.
 */
public final class HpMediaTooltipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout tooltipContainerCl;

  /**
   * Kept as a plain View, so bind assigns it without a cast and any view type under that id is
   * accepted.
   */
  @NonNull
  public final View tooltipTriangle;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView leftIconTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView rightIconTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final ImageView mediaView;

  @NonNull
  public final FeedbackRatingBar ratingBar;

  private HpMediaTooltipBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout tooltipContainerCl,
      @NonNull View tooltipTriangle, @NonNull View backgroundView, @NonNull TextView leftIconTv,
      @NonNull TextView titleTv, @NonNull TextView rightIconTv, @NonNull TextView subtitleTv,
      @NonNull ImageView mediaView, @NonNull FeedbackRatingBar ratingBar) {
    this.rootView = rootView;
    this.tooltipContainerCl = tooltipContainerCl;
    this.tooltipTriangle = tooltipTriangle;
    this.backgroundView = backgroundView;
    this.leftIconTv = leftIconTv;
    this.titleTv = titleTv;
    this.rightIconTv = rightIconTv;
    this.subtitleTv = subtitleTv;
    this.mediaView = mediaView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HpMediaTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpMediaTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build layout params, and the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.hp_media_tooltip, parent, false);
    // A true attachToParent needs a non-null parent, as addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HpMediaTooltipBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout, and findViewById returns null for an id not found under it,
    // so all nine ids must exist in the layout for these fields to hold views.
    return new HpMediaTooltipBinding((FrameLayout) rootView,
        (ConstraintLayout) rootView.findViewById(R.id.tooltipContainerCl),
        rootView.findViewById(R.id.tooltipTriangle),
        rootView.findViewById(R.id.backgroundView),
        (TextView) rootView.findViewById(R.id.leftIconTv),
        (TextView) rootView.findViewById(R.id.titleTv),
        (TextView) rootView.findViewById(R.id.rightIconTv),
        (TextView) rootView.findViewById(R.id.subtitleTv),
        (ImageView) rootView.findViewById(R.id.mediaView),
        (FeedbackRatingBar) rootView.findViewById(R.id.ratingBar));
  }
}
