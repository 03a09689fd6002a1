/*
 * Binds an item_credit_transaction_message row: inflate creates the view tree, and bind finds
 * tvMessage beneath its LinearLayout root and stores both through the constructor.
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
 * Binding for item_credit_transaction_message: the credit transaction's message row.
 */
public final class ItemCreditTransactionMessageBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvMessage;

  private ItemCreditTransactionMessageBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditTransactionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditTransactionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the view is added by addView below only when attachToParent is
    // true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_credit_transaction_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditTransactionMessageBinding bind(@NonNull View rootView) {
    // Casting the root fails with ClassCastException if the layout's root is not a LinearLayout.
    return new ItemCreditTransactionMessageBinding(
        (android.widget.LinearLayout) rootView,
        (android.widget.TextView) rootView.findViewById(R.id.tvMessage));
  }
}
