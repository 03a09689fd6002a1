/*
 * View binding for the crystal screen's layout. bind casts the root and finds content_lo once, and
 * the binding then only holds those two FrameLayout references for the hosting activity. Both
 * inflate overloads inflate activity_crystal and hand the view to bind.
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
 * Binding for activity_crystal: the container that HPCrystalActivity puts HPCrystalFragment in.
 */
public final class ActivityCrystalBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.FrameLayout contentLo;

  private ActivityCrystalBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout contentLo) {
    this.rootView = rootView;
    this.contentLo = contentLo;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrystalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrystalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only lends layout params. The manual addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_crystal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrystalBinding bind(@NonNull View rootView) {
    // contentLo is found by R.id.content_lo, and the root itself must be a FrameLayout for the
    // cast to succeed.
    return new ActivityCrystalBinding((android.widget.FrameLayout) rootView,
        (android.widget.FrameLayout) rootView.findViewById(R.id.content_lo));
  }
}
