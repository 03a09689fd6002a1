/*
 * Holds typed references to the views of one onboarding_upload_item row. These are a heading and
 * subheading, an upload control with its image and label, and an error container with its own
 * image and text. The private constructor casts the root and finds each child by id, so bind only
 * wraps an already inflated view. The inflate overloads inflate the layout and pass its root to
 * bind.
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
 * Binding for onboarding_upload_item: a document to upload: its heading, its upload CTA and the check's error.
 */
public final class OnboardingUploadItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView documentHeading;

  @NonNull
  public final android.widget.TextView documentSubHeading;

  @NonNull
  public final android.widget.LinearLayout uploadCta;

  @NonNull
  public final android.widget.ImageView ctaImage;

  @NonNull
  public final android.widget.TextView ctaText;

  @NonNull
  public final android.widget.LinearLayout errorContainer;

  @NonNull
  public final android.widget.ImageView errorImage;

  @NonNull
  public final android.widget.TextView errorText;

  private OnboardingUploadItemBinding(@NonNull View rootView) {
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    this.rootView = (android.widget.LinearLayout) rootView;
    this.documentHeading = (android.widget.TextView) rootView.findViewById(R.id.documentHeading);
    this.documentSubHeading = (android.widget.TextView) rootView.findViewById(R.id.documentSubHeading);
    this.uploadCta = (android.widget.LinearLayout) rootView.findViewById(R.id.uploadCta);
    this.ctaImage = (android.widget.ImageView) rootView.findViewById(R.id.ctaImage);
    this.ctaText = (android.widget.TextView) rootView.findViewById(R.id.ctaText);
    this.errorContainer = (android.widget.LinearLayout) rootView.findViewById(R.id.errorContainer);
    this.errorImage = (android.widget.ImageView) rootView.findViewById(R.id.errorImage);
    this.errorText = (android.widget.TextView) rootView.findViewById(R.id.errorText);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The row is added by hand below, so bind
    // receives the row and not the parent.
    View root = inflater.inflate(R.layout.onboarding_upload_item, parent, false);
    // If attachToParent is true and parent is null, the call fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingUploadItemBinding bind(@NonNull View rootView) {
    return new OnboardingUploadItemBinding(rootView);
  }
}
