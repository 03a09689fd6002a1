/*
 * Binds an item_onboarding_step row: the constructor looks up its six views beneath the
 * LinearLayout root, and the inflate overloads create the tree and finish in bind. The top and
 * bottom line views are separate fields, so each can be changed on its own for a given step.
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
 * Binding for item_onboarding_step: an onboarding step: its icon between the lines to the steps before and after, its heading, its CTA and the done mark.
 */
public final class ItemOnboardingStepBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.view.View topLineView;

  @NonNull
  public final android.widget.ImageView stepIconIv;

  @NonNull
  public final android.view.View bottomLineView;

  @NonNull
  public final android.widget.TextView stepHeadingTv;

  @NonNull
  public final android.widget.TextView stepCtaTv;

  @NonNull
  public final android.widget.ImageView completedIv;

  private ItemOnboardingStepBinding(@NonNull View rootView) {
    // The root must be a LinearLayout; otherwise this cast throws ClassCastException before any
    // lookup runs.
    this.rootView = (android.widget.LinearLayout) rootView;
    // Each lookup searches only this row's subtree, so several step rows in one list never share
    // views.
    this.topLineView = (android.view.View) rootView.findViewById(R.id.topLineView);
    this.stepIconIv = (android.widget.ImageView) rootView.findViewById(R.id.stepIconIv);
    this.bottomLineView = (android.view.View) rootView.findViewById(R.id.bottomLineView);
    this.stepHeadingTv = (android.widget.TextView) rootView.findViewById(R.id.stepHeadingTv);
    this.stepCtaTv = (android.widget.TextView) rootView.findViewById(R.id.stepCtaTv);
    this.completedIv = (android.widget.ImageView) rootView.findViewById(R.id.completedIv);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attach is false, so the row is added by addView only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_onboarding_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingStepBinding bind(@NonNull View rootView) {
    // A new binding is built on every call; nothing is stored on the view.
    return new ItemOnboardingStepBinding(rootView);
  }
}
