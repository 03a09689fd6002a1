/*
 * View binding for payment_fragment: a plain holder of ten child views plus the root LinearLayout,
 * with no data-binding state. bind performs every findViewById lookup and hands the results to the
 * private constructor in one call, which stores them in final fields. Both inflate overloads end
 * in bind, and getRoot returns the root as a LinearLayout.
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
 * Binding for payment_fragment: the scheduling payment page's widget list and its bottom area (the info and low-balance strips, a divider and the pay button).
 */
public final class PaymentFragmentBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.LinearLayout borderView;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat mainInfoContainer;

  @NonNull
  public final android.widget.ImageView mainInfoIcon;

  @NonNull
  public final android.widget.TextView mainInfoTitle;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat lowBalanceContainer;

  @NonNull
  public final android.widget.ImageView lowBalanceIcon;

  @NonNull
  public final android.widget.TextView lowBalanceTitle;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final com.google.android.material.button.MaterialButton payButton;

  /**
   * Takes every reference ready-made and does no lookups of its own; the argument order must match
   * the call in bind.
   */
  private PaymentFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.LinearLayout borderView, @NonNull androidx.appcompat.widget.LinearLayoutCompat mainInfoContainer, @NonNull android.widget.ImageView mainInfoIcon, @NonNull android.widget.TextView mainInfoTitle, @NonNull androidx.appcompat.widget.LinearLayoutCompat lowBalanceContainer, @NonNull android.widget.ImageView lowBalanceIcon, @NonNull android.widget.TextView lowBalanceTitle, @NonNull android.view.View divider, @NonNull com.google.android.material.button.MaterialButton payButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.borderView = borderView;
    this.mainInfoContainer = mainInfoContainer;
    this.mainInfoIcon = mainInfoIcon;
    this.mainInfoTitle = mainInfoTitle;
    this.lowBalanceContainer = lowBalanceContainer;
    this.lowBalanceIcon = lowBalanceIcon;
    this.lowBalanceTitle = lowBalanceTitle;
    this.divider = divider;
    this.payButton = payButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    // Returns the same object bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static PaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only lends layout params; the attaching is done
    // below by hand.
    View root = inflater.inflate(R.layout.payment_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFragmentBinding bind(@NonNull View rootView) {
    // The root cast throws ClassCastException unless the view is a LinearLayout. A child id that
    // is not found gives null from findViewById, which casts without error, so that field holds
    // null.
    return new PaymentFragmentBinding((android.widget.LinearLayout) rootView,
        (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.recyclerView),
        (android.widget.LinearLayout) rootView.findViewById(R.id.borderView),
        (androidx.appcompat.widget.LinearLayoutCompat) rootView.findViewById(R.id.mainInfoContainer),
        (android.widget.ImageView) rootView.findViewById(R.id.mainInfoIcon),
        (android.widget.TextView) rootView.findViewById(R.id.mainInfoTitle),
        (androidx.appcompat.widget.LinearLayoutCompat) rootView.findViewById(R.id.lowBalanceContainer),
        (android.widget.ImageView) rootView.findViewById(R.id.lowBalanceIcon),
        (android.widget.TextView) rootView.findViewById(R.id.lowBalanceTitle),
        (android.view.View) rootView.findViewById(R.id.divider),
        (com.google.android.material.button.MaterialButton) rootView.findViewById(R.id.payButton));
  }
}
