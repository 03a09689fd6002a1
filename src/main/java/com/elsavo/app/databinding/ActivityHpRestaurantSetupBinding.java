/*
 * Gives typed access to the restaurant setup layout: a LinearLayout root, a back image, a header
 * image and icon, two tag texts, header title, subtitle and tag texts, and a RecyclerView of
 * widgets. The constructor looks each view up once by id under the root. inflate and bind are the
 * only ways to get an instance.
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
 * Binding for activity_hp_restaurant_setup: the restaurant setup screen: its header with its tags, and the onboarding steps.
 */
public final class ActivityHpRestaurantSetupBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView backHiv;

  @NonNull
  public final android.widget.ImageView headerImageIv;

  @NonNull
  public final android.widget.ImageView headerIconIv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView firstTagItv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView secondTagItv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView headerTitleItv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView headerSubtitleItv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView headerTagItv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView widgetsRv;

  private ActivityHpRestaurantSetupBinding(@NonNull View rootView) {
    // The root cast fails with ClassCastException unless the layout's top view is a LinearLayout.
    this.rootView = (android.widget.LinearLayout) rootView;
    this.backHiv = (android.widget.ImageView) rootView.findViewById(R.id.backHiv);
    this.headerImageIv = (android.widget.ImageView) rootView.findViewById(R.id.headerImageIv);
    this.headerIconIv = (android.widget.ImageView) rootView.findViewById(R.id.headerIconIv);
    this.firstTagItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.firstTagItv);
    this.secondTagItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.secondTagItv);
    this.headerTitleItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.headerTitleItv);
    this.headerSubtitleItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.headerSubtitleItv);
    this.headerTagItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.headerTagItv);
    // This class sets no adapter or layout manager on the list; it only holds the reference.
    this.widgetsRv = (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.widgetsRv);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHpRestaurantSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHpRestaurantSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a given parent only supplies layout params. attachToParent true adds
    // the root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_hp_restaurant_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHpRestaurantSetupBinding bind(@NonNull View rootView) {
    // Each call builds a fresh holder and repeats every lookup.
    return new ActivityHpRestaurantSetupBinding(rootView);
  }
}
