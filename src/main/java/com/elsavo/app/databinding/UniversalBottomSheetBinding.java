/*
 * Holds final references to the universal_bottom_sheet root LinearLayout and eight views inside
 * it, looked up by id in bind. The two inflate overloads funnel into the three-argument one. That
 * method inflates detached, attaches to the parent only on request, and hands the root to bind. No
 * state changes after construction; callers read the fields directly.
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
 * Binding for universal_bottom_sheet: the header images, texts and the two CTAs that UniversalBottomSheet reads.
 */
public final class UniversalBottomSheetBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.ImageView headerBackground;

  @NonNull
  public final android.widget.ImageView headerImage;

  @NonNull
  public final android.widget.TextView heading;

  @NonNull
  public final android.widget.TextView subHeading;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView positiveCtaHitv;

  @NonNull
  public final android.widget.LinearLayout negativeCtaContainer;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView negativeCta;

  /**
   * Only bind calls this, with every view already cast.
   */
  private UniversalBottomSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout container, @NonNull android.widget.ImageView headerBackground, @NonNull android.widget.ImageView headerImage, @NonNull android.widget.TextView heading, @NonNull android.widget.TextView subHeading, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView positiveCtaHitv, @NonNull android.widget.LinearLayout negativeCtaContainer, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView negativeCta) {
    this.rootView = rootView;
    this.container = container;
    this.headerBackground = headerBackground;
    this.headerImage = headerImage;
    this.heading = heading;
    this.subHeading = subHeading;
    this.positiveCtaHitv = positiveCtaHitv;
    this.negativeCtaContainer = negativeCtaContainer;
    this.negativeCta = negativeCta;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniversalBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniversalBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here lets the parent supply layout params without adding the view; the addView
    // below attaches it, so the root is returned either way.
    View root = inflater.inflate(R.layout.universal_bottom_sheet, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniversalBottomSheetBinding bind(@NonNull View rootView) {
    // The root must be the layout's LinearLayout or the cast fails; each child is looked up from
    // the root and cast to the type the layout gives it, e.g. positiveCtaHitv and negativeCta as
    // HPIconTextView.
    return new UniversalBottomSheetBinding((android.widget.LinearLayout) rootView,
        (android.widget.LinearLayout) rootView.findViewById(R.id.container),
        (android.widget.ImageView) rootView.findViewById(R.id.headerBackground),
        (android.widget.ImageView) rootView.findViewById(R.id.headerImage),
        (android.widget.TextView) rootView.findViewById(R.id.heading),
        (android.widget.TextView) rootView.findViewById(R.id.subHeading),
        (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.positiveCtaHitv),
        (android.widget.LinearLayout) rootView.findViewById(R.id.negativeCtaContainer),
        (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.negativeCta));
  }
}
