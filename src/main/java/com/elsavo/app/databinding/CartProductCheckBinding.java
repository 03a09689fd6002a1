/*
 * Wraps the cart product check sheet's view tree with a typed field for each of its seven
 * children. inflate builds the tree and hands its root to bind. bind finds each child by id, casts
 * it, and passes all of them with the root to the constructor.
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
 * Binding for cart_product_check: the cart product check sheet: its title and close button, the progress, the list of categories and the two buttons.
 */
public final class CartProductCheckBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView titleView;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPImageView closeButton;

  @NonNull
  public final android.widget.ProgressBar progressView;

  @NonNull
  public final android.widget.LinearLayout listContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView secondaryButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton primaryButton;

  /**
   * The constructor only stores references; all lookups and casts happen in bind, so the argument
   * order must match the order bind passes them in.
   */
  private CartProductCheckBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.elsavo.app.hpuikit.atom.HPTextView titleView, @NonNull com.elsavo.app.hpuikit.atom.HPImageView closeButton, @NonNull android.widget.ProgressBar progressView, @NonNull android.widget.LinearLayout listContainer, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView secondaryButton, @NonNull com.google.android.material.button.MaterialButton primaryButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.closeButton = closeButton;
    this.progressView = progressView;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartProductCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartProductCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent contributes layout params only and the layout
    // root is returned.
    View root = inflater.inflate(R.layout.cart_product_check, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; the one-argument inflate passes null and
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartProductCheckBinding bind(@NonNull View rootView) {
    // Each explicit cast throws ClassCastException when a view under that id has another class,
    // and so does a root that is not a LinearLayout.
    return new CartProductCheckBinding(
        (android.widget.LinearLayout) rootView,
        (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.titleView),
        (com.elsavo.app.hpuikit.atom.HPImageView) rootView.findViewById(R.id.closeButton),
        (android.widget.ProgressBar) rootView.findViewById(R.id.progressView),
        (android.widget.LinearLayout) rootView.findViewById(R.id.listContainer),
        (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.recyclerView),
        (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.secondaryButton),
        (com.google.android.material.button.MaterialButton) rootView.findViewById(R.id.primaryButton));
  }
}
