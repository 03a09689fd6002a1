/*
 * Wraps the inflated credit transaction sheet and holds its seven child views, each found by id
 * once, so callers never look them up again. Both inflate overloads lead to bind, which casts the
 * root and each found child to its widget type and passes them to the private constructor. getRoot
 * then returns the root LinearLayout, which the caller uses to place the sheet.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsavo.app.R;

/**
 * Binding for layout_hp_credit_transaction_details: the credit transaction's sheet: its close button, icon, heading, sub-heading and tag, the rows' container and the CTA.
 */
public final class LayoutHpCreditTransactionDetailsBinding implements ViewBinding {
  /**
   * The layout's root, kept private and reached only through getRoot, as the ViewBinding contract
   * expects.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPImageView ivClose;

  @NonNull
  public final com.elsavo.app.hpuikit.organism.HPMediaView mvIcon;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvHeading;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tvSubHeading;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView tvTag;

  @NonNull
  public final android.widget.LinearLayout llDetails;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnCta;

  private LayoutHpCreditTransactionDetailsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.elsavo.app.hpuikit.atom.HPImageView ivClose, @NonNull com.elsavo.app.hpuikit.organism.HPMediaView mvIcon, @NonNull com.elsavo.app.hpuikit.atom.HPTextView tvHeading, @NonNull com.elsavo.app.hpuikit.atom.HPTextView tvSubHeading, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView tvTag, @NonNull android.widget.LinearLayout llDetails, @NonNull com.google.android.material.button.MaterialButton btnCta) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mvIcon = mvIcon;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
    this.tvTag = tvTag;
    this.llDetails = llDetails;
    this.btnCta = btnCta;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHpCreditTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so whoever
    // adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHpCreditTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the view returned is the layout's
    // own root and not the parent. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_hp_credit_transaction_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHpCreditTransactionDetailsBinding bind(@NonNull View rootView) {
    // The root must be this layout's LinearLayout, and each id must resolve inside its subtree to
    // a view of the cast type. A view of another type under that id fails the cast with
    // ClassCastException.
    return new LayoutHpCreditTransactionDetailsBinding(
        (android.widget.LinearLayout) rootView,
        (com.elsavo.app.hpuikit.atom.HPImageView) rootView.findViewById(R.id.ivClose),
        (com.elsavo.app.hpuikit.organism.HPMediaView) rootView.findViewById(R.id.mvIcon),
        (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.tvHeading),
        (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.tvSubHeading),
        (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.tvTag),
        (android.widget.LinearLayout) rootView.findViewById(R.id.llDetails),
        (com.google.android.material.button.MaterialButton) rootView.findViewById(R.id.btnCta));
  }
}
