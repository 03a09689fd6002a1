/*
 * Holds typed references to the views of one onboarding_gst_item row: a radio button, an input
 * container with its EditText, a verify label, an error text with its call-to-action, and a
 * divider. The private constructor takes only the root and looks up each child itself. bind
 * therefore just wraps a view, and both inflate overloads end there.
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
 * Binding for onboarding_gst_item: a GST row: its number to pick, the typed number with its verify link, the error with its CTA and the divider.
 */
public final class OnboardingGstItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.RadioButton gstRb;

  @NonNull
  public final android.widget.LinearLayout inputContainer;

  @NonNull
  public final android.widget.EditText gstInputEt;

  @NonNull
  public final android.widget.TextView verifyTv;

  @NonNull
  public final android.widget.TextView errorTv;

  @NonNull
  public final android.widget.TextView errorCtaTv;

  @NonNull
  public final android.view.View dividerView;

  private OnboardingGstItemBinding(@NonNull View rootView) {
    // Throws ClassCastException unless the layout root is a LinearLayout. Every lookup below
    // searches under that root by id.
    this.rootView = (android.widget.LinearLayout) rootView;
    this.gstRb = (android.widget.RadioButton) rootView.findViewById(R.id.gstRb);
    this.inputContainer = (android.widget.LinearLayout) rootView.findViewById(R.id.inputContainer);
    this.gstInputEt = (android.widget.EditText) rootView.findViewById(R.id.gstInputEt);
    this.verifyTv = (android.widget.TextView) rootView.findViewById(R.id.verifyTv);
    this.errorTv = (android.widget.TextView) rootView.findViewById(R.id.errorTv);
    this.errorCtaTv = (android.widget.TextView) rootView.findViewById(R.id.errorCtaTv);
    this.dividerView = (android.view.View) rootView.findViewById(R.id.dividerView);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingGstItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingGstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the row itself. Attaching happens below
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.onboarding_gst_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingGstItemBinding bind(@NonNull View rootView) {
    return new OnboardingGstItemBinding(rootView);
  }
}
