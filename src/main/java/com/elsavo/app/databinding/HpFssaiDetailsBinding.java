/*
 * Looks up the views of hp_fssai_details by id and keeps them as typed final fields, with the
 * LinearLayout root exposed twice, through getRoot() and as rootCl. Construction is a single pass
 * of findViewById calls over the root. There is no rebind state, so any text, visibility or
 * listener must be set on the fields directly.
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
 * Binding for hp_fssai_details: the FSSAI details screen: its header, the picked document row, the number field with its verify link and error, and the two CTAs.
 */
public final class HpFssaiDetailsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout rootCl;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivTitleImage;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvHeading;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvSubHeading;

  @NonNull
  public final android.widget.LinearLayout llDocument;

  @NonNull
  public final android.widget.TextView tvDocumentType;

  @NonNull
  public final android.widget.ImageView ivDocumentIcon;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilFssai;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etFssai;

  @NonNull
  public final android.widget.TextView tvVerify;

  @NonNull
  public final android.widget.ProgressBar pbVerify;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvError;

  @NonNull
  public final android.widget.Button btnPrimaryCta;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvSecondaryCta;

  /**
   * The root must be a LinearLayout, or both root casts throw ClassCastException.
   */
  private HpFssaiDetailsBinding(@NonNull View rootView) {
    this.rootView = (android.widget.LinearLayout) rootView;
    // Same object as rootView; no child lookup is made for it.
    this.rootCl = (android.widget.LinearLayout) rootView;
    // Each findViewById searches the root's subtree. An id absent from the layout yields null,
    // which the cast passes through unchanged.
    this.ivBack = (android.widget.ImageView) rootView.findViewById(R.id.ivBack);
    this.ivTitleImage = (android.widget.ImageView) rootView.findViewById(R.id.ivTitleImage);
    this.tvTitle = (android.widget.TextView) rootView.findViewById(R.id.tvTitle);
    this.tvHeading = (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.tvHeading);
    this.tvSubHeading = (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.tvSubHeading);
    this.llDocument = (android.widget.LinearLayout) rootView.findViewById(R.id.llDocument);
    this.tvDocumentType = (android.widget.TextView) rootView.findViewById(R.id.tvDocumentType);
    this.ivDocumentIcon = (android.widget.ImageView) rootView.findViewById(R.id.ivDocumentIcon);
    this.tilFssai = (com.google.android.material.textfield.TextInputLayout) rootView.findViewById(R.id.tilFssai);
    // Found by its own id rather than through tilFssai, so the two fields are independent lookups.
    this.etFssai = (com.google.android.material.textfield.TextInputEditText) rootView.findViewById(R.id.etFssai);
    this.tvVerify = (android.widget.TextView) rootView.findViewById(R.id.tvVerify);
    this.pbVerify = (android.widget.ProgressBar) rootView.findViewById(R.id.pbVerify);
    this.tvError = (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.tvError);
    this.btnPrimaryCta = (android.widget.Button) rootView.findViewById(R.id.btnPrimaryCta);
    this.tvSecondaryCta = (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.tvSecondaryCta);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HpFssaiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpFssaiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so parent only supplies layout params. Attaching is done next,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hp_fssai_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HpFssaiDetailsBinding bind(@NonNull View rootView) {
    // All lookups happen in the constructor; this adds no checks of its own.
    return new HpFssaiDetailsBinding(rootView);
  }
}
