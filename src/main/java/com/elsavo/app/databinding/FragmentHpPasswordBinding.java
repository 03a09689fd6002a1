/*
 * Binds the fragment_hp_password layout: the root, a back button, a password input layout with its
 * edit text, an error line, a submit button and two text actions. Unlike the other view bindings,
 * the constructor receives only the root and does every lookup itself, so bind is just a call to
 * new. The inflate overloads inflate the layout, attach it to the parent on request, and then go
 * through bind.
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
 * Binding for fragment_hp_password: the v2 sign-in's password step: the password field with its error, submit, and the OTP and forgot-password links.
 */
public final class FragmentHpPasswordBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Refers to the same view as rootView, not to a child, so code can use either field for the
   * root.
   */
  @NonNull
  public final android.widget.LinearLayout rootCl;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextInputLayout passwordLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText passwordEditText;

  @NonNull
  public final android.widget.TextView errorText;

  @NonNull
  public final android.widget.Button submitButton;

  @NonNull
  public final android.widget.TextView firstActionButton;

  @NonNull
  public final android.widget.TextView secondActionButton;

  /**
   * Each field is found with a findViewById search under rootView and cast to its declared type.
   * The root itself must be a LinearLayout.
   */
  private FragmentHpPasswordBinding(@NonNull View rootView) {
    this.rootView = (android.widget.LinearLayout) rootView;
    // Both root fields are assigned the same object through separate casts.
    this.rootCl = (android.widget.LinearLayout) rootView;
    this.backButton = (android.widget.ImageView) rootView.findViewById(R.id.backButton);
    this.passwordLayout = (com.elsavo.app.hpuikit.atom.HPTextInputLayout) rootView.findViewById(R.id.passwordLayout);
    this.passwordEditText = (com.google.android.material.textfield.TextInputEditText) rootView.findViewById(R.id.passwordEditText);
    this.errorText = (android.widget.TextView) rootView.findViewById(R.id.errorText);
    this.submitButton = (android.widget.Button) rootView.findViewById(R.id.submitButton);
    this.firstActionButton = (android.widget.TextView) rootView.findViewById(R.id.firstActionButton);
    this.secondActionButton = (android.widget.TextView) rootView.findViewById(R.id.secondActionButton);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHpPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that a given parent only provides layout params. Attachment
    // happens in the step below.
    View root = inflater.inflate(R.layout.fragment_hp_password, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHpPasswordBinding bind(@NonNull View rootView) {
    // The constructor performs every lookup, so this factory adds nothing beyond the call.
    return new FragmentHpPasswordBinding(rootView);
  }
}
