/*
 * Holds direct references to the views of the pan_details layout through view binding, with no
 * variable, observer or dirty state. bind looks up each child by id once under the given root, and
 * the constructor stores the results in final fields. Both inflate overloads end in bind. rootView
 * and rootCl point at the same root LinearLayout, and getRoot returns it.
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
 * Binding for pan_details: the PAN details screen: its header, the account card, the PAN, legal entity and registration date fields with their errors, and the submit button.
 */
public final class PanDetailsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout rootCl;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivTitle;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvHeading;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvSubHeading;

  @NonNull
  public final android.widget.FrameLayout clAccountDetails;

  @NonNull
  public final android.widget.ImageView ivAccountBackground;

  @NonNull
  public final android.widget.ImageView ivAccountAvatar;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvAccountHeading;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvAccountSubHeading;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilPan;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etPan;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvPanError;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilLegalEntity;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etLegalEntity;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvLegalEntityError;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilDob;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etDob;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvDobError;

  @NonNull
  public final android.widget.Button btnSubmit;

  /**
   * Every lookup runs eagerly here. findViewById yields null for an id not found under the root,
   * and casting null does not throw, so an absent id shows up later as a null field rather than at
   * this point.
   */
  private PanDetailsBinding(@NonNull View rootView) {
    // The cast throws ClassCastException unless the layout's root view is a LinearLayout.
    this.rootView = (android.widget.LinearLayout) rootView;
    // rootCl is the same object as rootView, giving public access to the root that the private
    // field holds.
    this.rootCl = (android.widget.LinearLayout) rootView;
    this.ivBack = (android.widget.ImageView) rootView.findViewById(R.id.ivBack);
    this.ivTitle = (android.widget.ImageView) rootView.findViewById(R.id.ivTitle);
    this.tvTitle = (android.widget.TextView) rootView.findViewById(R.id.tvTitle);
    this.tvHeading = (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.tvHeading);
    this.tvSubHeading = (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.tvSubHeading);
    this.clAccountDetails = (android.widget.FrameLayout) rootView.findViewById(R.id.clAccountDetails);
    this.ivAccountBackground = (android.widget.ImageView) rootView.findViewById(R.id.ivAccountBackground);
    this.ivAccountAvatar = (android.widget.ImageView) rootView.findViewById(R.id.ivAccountAvatar);
    this.tvAccountHeading = (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.tvAccountHeading);
    this.tvAccountSubHeading = (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.tvAccountSubHeading);
    this.tilPan = (com.google.android.material.textfield.TextInputLayout) rootView.findViewById(R.id.tilPan);
    this.etPan = (com.google.android.material.textfield.TextInputEditText) rootView.findViewById(R.id.etPan);
    this.tvPanError = (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.tvPanError);
    this.tilLegalEntity = (com.google.android.material.textfield.TextInputLayout) rootView.findViewById(R.id.tilLegalEntity);
    this.etLegalEntity = (com.google.android.material.textfield.TextInputEditText) rootView.findViewById(R.id.etLegalEntity);
    this.tvLegalEntityError = (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.tvLegalEntityError);
    this.tilDob = (com.google.android.material.textfield.TextInputLayout) rootView.findViewById(R.id.tilDob);
    this.etDob = (com.google.android.material.textfield.TextInputEditText) rootView.findViewById(R.id.etDob);
    this.tvDobError = (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.tvDobError);
    // The lookups have no order dependency, since each one searches the whole tree from the root.
    this.btnSubmit = (android.widget.Button) rootView.findViewById(R.id.btnSubmit);
  }

  /**
   * Returns the narrowed LinearLayout type rather than a plain View.
   */
  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here; the addView below does the attaching.
    View root = inflater.inflate(R.layout.pan_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanDetailsBinding bind(@NonNull View rootView) {
    // Does no inflation: rootView must already contain the pan_details views.
    return new PanDetailsBinding(rootView);
  }
}
