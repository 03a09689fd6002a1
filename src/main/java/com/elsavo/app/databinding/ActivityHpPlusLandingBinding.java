/*
 * Gives typed access to the plus landing layout's ConstraintLayout root, its back button and its
 * RecyclerView, and checks at bind time that both child views exist.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.app.R;

/**
 * Binding for activity_hp_plus_landing: the back button and the widget list that
 * HPPlusLandingActivity reads.
 */
public final class ActivityHpPlusLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityHpPlusLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHpPlusLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHpPlusLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a given parent supply layout params. Attaching happens
    // below only when asked, and parent must then not be null.
    View root = inflater.inflate(R.layout.activity_hp_plus_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHpPlusLandingBinding bind(@NonNull View rootView) {
    ImageView backButton = rootView.findViewById(R.id.backButton);
    RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    // If either lookup fails, binding stops at once with a NullPointerException naming the layout,
    // so a returned binding has both fields set.
    if (backButton == null || recyclerView == null) {
      throw new NullPointerException("Missing required view in activity_hp_plus_landing");
    }
    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new ActivityHpPlusLandingBinding((ConstraintLayout) rootView, backButton, recyclerView);
  }
}
