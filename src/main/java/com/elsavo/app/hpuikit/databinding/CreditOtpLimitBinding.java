package com.elsavo.app.hpuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsavo.app.R;

/**
 * Binding for credit_otp_limit: the image, texts and dismiss button that CreditOtpLimitPopUp reads.
 */
public final class CreditOtpLimitBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivImg;

  @NonNull
  public final android.widget.TextView tvHeader;

  @NonNull
  public final android.widget.TextView tvHint;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView negativeCtaHitv;

  private CreditOtpLimitBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivImg, @NonNull android.widget.TextView tvHeader, @NonNull android.widget.TextView tvHint, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView negativeCtaHitv) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvHeader = tvHeader;
    this.tvHint = tvHint;
    this.negativeCtaHitv = negativeCtaHitv;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditOtpLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditOtpLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_otp_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditOtpLimitBinding bind(@NonNull View rootView) {
    return new CreditOtpLimitBinding((android.widget.LinearLayout) rootView,
        (android.widget.ImageView) rootView.findViewById(R.id.ivImg),
        (android.widget.TextView) rootView.findViewById(R.id.tvHeader),
        (android.widget.TextView) rootView.findViewById(R.id.tvHint),
        (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.negativeCtaHitv));
  }
}
