/*
 * Gives typed access to the password layout's FrameLayout root and its fragment container: inflate
 * creates the layout and bind looks the container up by id.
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
 * Binding for activity_hp_password: the v2 password screens' host: the container of its OTP, password and reset steps.
 */
public final class ActivityHpPasswordBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  private ActivityHpPasswordBinding(@NonNull View rootView) {
    this.rootView = (android.widget.FrameLayout) rootView;
    // The container is found under the root with findViewById, so its id must be in this layout's
    // tree.
    this.fragmentContainer = (android.widget.FrameLayout) rootView.findViewById(R.id.fragmentContainer);
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHpPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done by hand below, so parent only lends layout params.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_hp_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHpPasswordBinding bind(@NonNull View rootView) {
    return new ActivityHpPasswordBinding(rootView);
  }
}
