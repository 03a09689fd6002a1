/*
 * Holds direct references to the three views of the terms screen so callers skip repeated lookups.
 * inflate builds the view tree and passes its root to bind, which finds each child by id and wraps
 * them with the root in one instance.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsavo.app.R;

/**
 * Binding for activity_tnc: the terms text, the box that accepts them and the accept button that
 * TnCActivity reads.
 */
public final class ActivityTncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final Button acceptButton;

  private ActivityTncBinding(@NonNull LinearLayout rootView, @NonNull TextView termsText,
      @NonNull CheckBox termsCheckBox, @NonNull Button acceptButton) {
    this.rootView = rootView;
    this.termsText = termsText;
    this.termsCheckBox = termsCheckBox;
    this.acceptButton = acceptButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent only supplies layout params and the inflated layout
    // root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_tnc, parent, false);
    if (attachToParent) {
      // Passing true requires a non-null parent; the one-argument inflate always passes null with
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTncBinding bind(@NonNull View rootView) {
    // The root must itself be the LinearLayout, or the cast throws ClassCastException.
    return new ActivityTncBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.termsText),
        rootView.findViewById(R.id.termsCheckBox),
        rootView.findViewById(R.id.acceptButton));
  }
}
