/*
 * Exposes the views of fragment_reset_password as typed final fields. inflate builds the tree and
 * hands its root to bind. The private constructor then casts the root and fills each remaining
 * field with one findViewById on it. The binding checks no password rule and reads no text; it
 * only gives typed access to the inputs, the condition labels and the submit button.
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
 * Binding for fragment_reset_password: the v2 password reset: the new password with its rule checklist, its confirmation and submit.
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also published as rootCl.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Not looked up by id: the constructor assigns the root itself, so rootCl and getRoot() are the
   * same view.
   */
  @NonNull
  public final android.widget.LinearLayout rootCl;

  @NonNull
  public final android.widget.ImageView backButton;

  /**
   * Each input comes as an HPTextInputLayout wrapper, its TextInputEditText and a separate
   * HPIconTextView for errors.
   */
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextInputLayout passwordHtil;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText passwordEt;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView passwordErrorHitv;

  /**
   * The binding sets no state on this GridLayout or on the four condition views that follow.
   */
  @NonNull
  public final android.widget.GridLayout conditionsGl;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView conditionContainsMin6CharHitv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView conditionContainsLetterHitv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView conditionContainsSpCharHitv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView conditionContainsNumHitv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextInputLayout confirmPasswordHtil;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText confirmPasswordEt;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView confirmPasswordErrorHitv;

  @NonNull
  public final android.widget.Button submitButton;

  /**
   * Precondition: rootView must be a LinearLayout, or both root casts throw ClassCastException;
   * findViewById returns null for any id the layout lacks.
   */
  private FragmentResetPasswordBinding(@NonNull View rootView) {
    this.rootView = (android.widget.LinearLayout) rootView;
    this.rootCl = (android.widget.LinearLayout) rootView;
    this.backButton = (android.widget.ImageView) rootView.findViewById(R.id.backButton);
    this.passwordHtil = (com.elsavo.app.hpuikit.atom.HPTextInputLayout) rootView.findViewById(R.id.passwordHtil);
    this.passwordEt = (com.google.android.material.textfield.TextInputEditText) rootView.findViewById(R.id.passwordEt);
    this.passwordErrorHitv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.passwordErrorHitv);
    this.conditionsGl = (android.widget.GridLayout) rootView.findViewById(R.id.conditionsGl);
    this.conditionContainsMin6CharHitv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.conditionContainsMin6CharHitv);
    this.conditionContainsLetterHitv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.conditionContainsLetterHitv);
    this.conditionContainsSpCharHitv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.conditionContainsSpCharHitv);
    this.conditionContainsNumHitv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.conditionContainsNumHitv);
    this.confirmPasswordHtil = (com.elsavo.app.hpuikit.atom.HPTextInputLayout) rootView.findViewById(R.id.confirmPasswordHtil);
    this.confirmPasswordEt = (com.google.android.material.textfield.TextInputEditText) rootView.findViewById(R.id.confirmPasswordEt);
    this.confirmPasswordErrorHitv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.confirmPasswordErrorHitv);
    this.submitButton = (android.widget.Button) rootView.findViewById(R.id.submitButton);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the layout root; parent is passed only so the
    // inflater can build layout params.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    return new FragmentResetPasswordBinding(rootView);
  }
}
