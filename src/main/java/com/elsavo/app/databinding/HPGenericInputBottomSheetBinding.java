/*
 * Gives typed access to the views of the hp_generic_input_bottom_sheet layout through plain view
 * binding, with no data-binding base class. inflate creates the tree and hands its root to bind.
 * bind looks up each child once by id and passes them all to the private constructor. getRoot
 * returns the FrameLayout at the top. There are no dirty flags or rebinds: the fields are final
 * and set once, so views added to or replaced in the tree later are not reflected here.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsavo.app.R;

/**
 * Binding for hp_generic_input_bottom_sheet: the generic input sheet: its background image, media, heading and sub heading, the widget list, the two CTAs, the bottom nudge, the close button and the loader.
 */
public final class HPGenericInputBottomSheetBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.LinearLayout rootCl;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View outsideView;

  @NonNull
  public final android.widget.ImageView closeIv;

  @NonNull
  public final com.google.android.material.card.MaterialCardView bgImageMcv;

  @NonNull
  public final android.widget.ImageView bgImageIv;

  @NonNull
  public final com.elsavo.app.hpuikit.organism.HPMediaView mediaView;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView titleTv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView subtitleTv;

  @NonNull
  public final com.google.android.material.card.MaterialCardView dataMcv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView widgetsRv;

  @NonNull
  public final android.widget.LinearLayout ctaContainer;

  @NonNull
  public final com.google.android.material.button.MaterialButton secondaryCtaBtn;

  @NonNull
  public final com.google.android.material.button.MaterialButton primaryCtaBtn;

  @NonNull
  public final android.widget.FrameLayout bottomNudgeContainer;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat bottomNudgeCl;

  @NonNull
  public final android.widget.ImageView bottomNudgeIv;

  @NonNull
  public final android.widget.TextView bottomNudgeTv;

  @NonNull
  public final android.widget.ProgressBar loaderView;

  /**
   * Only bind calls this constructor, so every instance holds views found under the same root it
   * stores.
   */
  private HPGenericInputBottomSheetBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.LinearLayout rootCl, @NonNull android.view.View outsideView, @NonNull android.widget.ImageView closeIv, @NonNull com.google.android.material.card.MaterialCardView bgImageMcv, @NonNull android.widget.ImageView bgImageIv, @NonNull com.elsavo.app.hpuikit.organism.HPMediaView mediaView, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView titleTv, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView subtitleTv, @NonNull com.google.android.material.card.MaterialCardView dataMcv, @NonNull androidx.recyclerview.widget.RecyclerView widgetsRv, @NonNull android.widget.LinearLayout ctaContainer, @NonNull com.google.android.material.button.MaterialButton secondaryCtaBtn, @NonNull com.google.android.material.button.MaterialButton primaryCtaBtn, @NonNull android.widget.FrameLayout bottomNudgeContainer, @NonNull androidx.appcompat.widget.LinearLayoutCompat bottomNudgeCl, @NonNull android.widget.ImageView bottomNudgeIv, @NonNull android.widget.TextView bottomNudgeTv, @NonNull android.widget.ProgressBar loaderView) {
    this.rootView = rootView;
    this.rootCl = rootCl;
    this.outsideView = outsideView;
    this.closeIv = closeIv;
    this.bgImageMcv = bgImageMcv;
    this.bgImageIv = bgImageIv;
    this.mediaView = mediaView;
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
    this.dataMcv = dataMcv;
    this.widgetsRv = widgetsRv;
    this.ctaContainer = ctaContainer;
    this.secondaryCtaBtn = secondaryCtaBtn;
    this.primaryCtaBtn = primaryCtaBtn;
    this.bottomNudgeContainer = bottomNudgeContainer;
    this.bottomNudgeCl = bottomNudgeCl;
    this.bottomNudgeIv = bottomNudgeIv;
    this.bottomNudgeTv = bottomNudgeTv;
    this.loaderView = loaderView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HPGenericInputBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HPGenericInputBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that the inflater can build the root's layout params from it.
    // Attachment is always false here and is done by hand below, so the returned root is the
    // inflated layout itself and not the parent.
    View root = inflater.inflate(R.layout.hp_generic_input_bottom_sheet, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookup runs whether the root was just inflated or was supplied by a caller of bind.
    return bind(root);
  }

  @NonNull
  public static HPGenericInputBottomSheetBinding bind(@NonNull View rootView) {
    // findViewById searches the whole subtree under the root, so nesting depth does not matter.
    // The root itself must be a FrameLayout, or the first cast throws ClassCastException. Each
    // other cast throws in the same way when the view found is of another type; for example,
    // widgetsRv must resolve to a RecyclerView and loaderView to a ProgressBar.
    return new HPGenericInputBottomSheetBinding(
        (android.widget.FrameLayout) rootView,
        (android.widget.LinearLayout) rootView.findViewById(R.id.rootCl),
        (android.view.View) rootView.findViewById(R.id.outsideView),
        (android.widget.ImageView) rootView.findViewById(R.id.closeIv),
        (com.google.android.material.card.MaterialCardView) rootView.findViewById(R.id.bgImageMcv),
        (android.widget.ImageView) rootView.findViewById(R.id.bgImageIv),
        (com.elsavo.app.hpuikit.organism.HPMediaView) rootView.findViewById(R.id.mediaView),
        (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.titleTv),
        (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.subtitleTv),
        (com.google.android.material.card.MaterialCardView) rootView.findViewById(R.id.dataMcv),
        (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.widgetsRv),
        (android.widget.LinearLayout) rootView.findViewById(R.id.ctaContainer),
        (com.google.android.material.button.MaterialButton) rootView.findViewById(R.id.secondaryCtaBtn),
        (com.google.android.material.button.MaterialButton) rootView.findViewById(R.id.primaryCtaBtn),
        (android.widget.FrameLayout) rootView.findViewById(R.id.bottomNudgeContainer),
        (androidx.appcompat.widget.LinearLayoutCompat) rootView.findViewById(R.id.bottomNudgeCl),
        (android.widget.ImageView) rootView.findViewById(R.id.bottomNudgeIv),
        (android.widget.TextView) rootView.findViewById(R.id.bottomNudgeTv),
        (android.widget.ProgressBar) rootView.findViewById(R.id.loaderView));
  }
}
