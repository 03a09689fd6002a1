/*
 * Keeps typed references to the LinearLayout root of gst_consent and six views under it, with no
 * observation or rebinding. inflate builds a new tree, and bind works on one already built. Both
 * paths end in one findViewById per field, done only once since the fields are final.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsavo.app.R;

/**
 * Binding for gst_consent: the header image, texts and the two CTAs that GSTConsentPopUp reads.
 */
public final class GstConsentBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView headerIv;

  @NonNull
  public final android.widget.TextView headerTv;

  @NonNull
  public final android.widget.TextView subHeaderTv;

  @NonNull
  public final android.widget.LinearLayout positiveCtaLl;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView positiveCtaHitv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView negativeCtaHitv;

  private GstConsentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView headerIv, @NonNull android.widget.TextView headerTv, @NonNull android.widget.TextView subHeaderTv, @NonNull android.widget.LinearLayout positiveCtaLl, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView positiveCtaHitv, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView negativeCtaHitv) {
    this.rootView = rootView;
    this.headerIv = headerIv;
    this.headerTv = headerTv;
    this.subHeaderTv = subHeaderTv;
    this.positiveCtaLl = positiveCtaLl;
    this.positiveCtaHitv = positiveCtaHitv;
    this.negativeCtaHitv = negativeCtaHitv;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    // Returns the view the binding was built on, typed as its LinearLayout.
    return rootView;
  }

  @NonNull
  public static GstConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GstConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; the addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.gst_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GstConsentBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout makes this cast throw ClassCastException; each child is
    // found by id under the root.
    return new GstConsentBinding((android.widget.LinearLayout) rootView,
        (android.widget.ImageView) rootView.findViewById(R.id.headerIv),
        (android.widget.TextView) rootView.findViewById(R.id.headerTv),
        (android.widget.TextView) rootView.findViewById(R.id.subHeaderTv),
        (android.widget.LinearLayout) rootView.findViewById(R.id.positiveCtaLl),
        (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.positiveCtaHitv),
        (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.negativeCtaHitv));
  }
}
