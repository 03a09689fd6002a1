/*
 * Holds typed references to the LinearLayout root of bottom_sheet_credit_payment and five of its
 * children, with no observation or rebinding. An instance comes from inflate, which builds a new
 * view tree, or from bind on a tree already built. Both paths end in one findViewById per child,
 * done only once because the fields are final.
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
 * Binding for bottom_sheet_credit_payment: the credit payment sheet: its title and close button, the amounts' list, the NEFT button and the pay bar.
 */
public final class BottomSheetCreditPaymentBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPImageView closeIcon;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView headerTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  @NonNull
  public final com.elsavo.app.hpuikit.molecule.HPPlaceOrderView placeOrderView;

  private BottomSheetCreditPaymentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.elsavo.app.hpuikit.atom.HPImageView closeIcon, @NonNull com.elsavo.app.hpuikit.atom.HPTextView headerTitle, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.google.android.material.button.MaterialButton actionButton, @NonNull com.elsavo.app.hpuikit.molecule.HPPlaceOrderView placeOrderView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.headerTitle = headerTitle;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.placeOrderView = placeOrderView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCreditPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCreditPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout parameters; the explicit addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_credit_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCreditPaymentBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or this cast throws ClassCastException; the children are
    // searched for only under that root.
    return new BottomSheetCreditPaymentBinding(
        (android.widget.LinearLayout) rootView,
        (com.elsavo.app.hpuikit.atom.HPImageView) rootView.findViewById(R.id.closeIcon),
        (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.headerTitle),
        (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.recyclerView),
        (com.google.android.material.button.MaterialButton) rootView.findViewById(R.id.actionButton),
        (com.elsavo.app.hpuikit.molecule.HPPlaceOrderView) rootView.findViewById(R.id.placeOrderView));
  }
}
