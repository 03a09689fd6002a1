/*
 * Wraps an already inflated search bar view and looks up its ten children by id in the private
 * constructor. Only bind creates instances, so callers inflate or include the view elsewhere and
 * pass in its root, which getRoot returns unchanged. Fields are final and set once; the binding
 * never changes view state.
 */
package com.elsavo.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The serviceable home's search bar inside fragment_serviceable (its searchBar): the static search card with its prompt, hints and camera, and the cart button with its count.
 */
public final class ServiceableSearchBarBinding implements ViewBinding {
  /**
   * Any view class can serve as the root; it is not cast.
   */
  @NonNull
  private final View rootView;

  /**
   * This and the other lookups search rootView and everything below it.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView flStaticSearch;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZIconFontTextView tvPrefixIcon;

  @NonNull
  public final android.widget.TextView tvSearchPrompt;

  /**
   * Holds the hint views that the search card shows one at a time.
   */
  @NonNull
  public final android.widget.ViewFlipper vsSearch;

  @NonNull
  public final android.view.View separatingLine;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZIconFontTextView tvCamera;

  /**
   * The cart button, a separate card from the search card.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView clCart;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPImageView cartIconHpiv;

  /**
   * The card that holds the cart count text below.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView cartCountCard;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView tvCartValue;

  private ServiceableSearchBarBinding(@NonNull View rootView) {
    // Assigned first so getRoot works no matter how the lookups turn out.
    this.rootView = rootView;
    // Every cast must match the view class in the layout, or bind throws ClassCastException.
    this.flStaticSearch = (com.google.android.material.card.MaterialCardView) rootView.findViewById(app.R.id.flStaticSearch);
    this.tvPrefixIcon = (com.zomato.ui.atomiclib.atom.ZIconFontTextView) rootView.findViewById(app.R.id.tvPrefixIcon);
    this.tvSearchPrompt = (android.widget.TextView) rootView.findViewById(app.R.id.tvSearchPrompt);
    this.vsSearch = (android.widget.ViewFlipper) rootView.findViewById(app.R.id.vsSearch);
    this.separatingLine = (android.view.View) rootView.findViewById(app.R.id.separatingLine);
    this.tvCamera = (com.zomato.ui.atomiclib.atom.ZIconFontTextView) rootView.findViewById(app.R.id.tvCamera);
    this.clCart = (com.google.android.material.card.MaterialCardView) rootView.findViewById(app.R.id.clCart);
    this.cartIconHpiv = (com.elsavo.app.hpuikit.atom.HPImageView) rootView.findViewById(app.R.id.cartIconHpiv);
    this.cartCountCard = (com.google.android.material.card.MaterialCardView) rootView.findViewById(app.R.id.cartCountCard);
    this.tvCartValue = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(app.R.id.tvCartValue);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceableSearchBarBinding bind(@NonNull View rootView) {
    // Returns a fresh holder on each call; nothing is cached on the view.
    return new ServiceableSearchBarBinding(rootView);
  }
}
