/*
 * Holds typed references to the views of the universal_pop_up layout, so callers reach them
 * without lookups of their own. Either inflate the layout through inflate, which ends by calling
 * bind, or call bind directly on a view already inflated from that layout. Each child is resolved
 * by id once, and the references are kept for the binding's lifetime.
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
 * Binding for universal_pop_up: the header images, heading, sub-heading and the two CTAs that UniversalPopUp reads.
 */
public final class UniversalPopUpBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. Because bind casts the given root to
   * LinearLayout, the layout's outermost element must be one.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView headerBgIv;

  @NonNull
  public final android.widget.ImageView headerIv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView headingHitv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView subHeadingHitv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView positiveCtaHitv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView negativeCtaHitv;

  private UniversalPopUpBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView headerBgIv, @NonNull android.widget.ImageView headerIv, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView headingHitv, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView subHeadingHitv, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView positiveCtaHitv, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView negativeCtaHitv) {
    this.rootView = rootView;
    this.headerBgIv = headerBgIv;
    this.headerIv = headerIv;
    this.headingHitv = headingHitv;
    this.subHeadingHitv = subHeadingHitv;
    this.positiveCtaHitv = positiveCtaHitv;
    this.negativeCtaHitv = negativeCtaHitv;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniversalPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniversalPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent, while parent still supplies layout params. Attaching is then
    // done by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.universal_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniversalPopUpBinding bind(@NonNull View rootView) {
    // Each child is found by its id under rootView and cast to its declared type; a child of
    // another type makes the cast throw ClassCastException.
    return new UniversalPopUpBinding((android.widget.LinearLayout) rootView,
        (android.widget.ImageView) rootView.findViewById(R.id.headerBgIv),
        (android.widget.ImageView) rootView.findViewById(R.id.headerIv),
        (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.headingHitv),
        (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.subHeadingHitv),
        (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.positiveCtaHitv),
        (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.negativeCtaHitv));
  }
}
