/*
 * Binds an item_credit_transaction_detail row. bind does every lookup and hands the views to the
 * constructor, which only stores them, and both inflate overloads end in bind.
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
 * Binding for item_credit_transaction_detail: one row of the credit transaction: its label, value and download link.
 */
public final class ItemCreditTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvLabel;

  @NonNull
  public final android.widget.TextView tvValue;

  @NonNull
  public final android.widget.TextView tvDownload;

  /**
   * Receives views that are already found, so the constructor does no lookups and any cast failure
   * surfaces in bind.
   */
  private ItemCreditTransactionDetailBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvLabel, @NonNull android.widget.TextView tvValue, @NonNull android.widget.TextView tvDownload) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's XML layout params unused and the row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from it.
    // Attaching is done separately below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_credit_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditTransactionDetailBinding bind(@NonNull View rootView) {
    return new ItemCreditTransactionDetailBinding(
        (android.widget.LinearLayout) rootView,
        (android.widget.TextView) rootView.findViewById(R.id.tvLabel),
        (android.widget.TextView) rootView.findViewById(R.id.tvValue),
        (android.widget.TextView) rootView.findViewById(R.id.tvDownload));
  }
}
