/*
 * Holds the toolbar row's eight views, each found by id beneath the root passed to bind. Like the
 * header binding it cannot inflate, so HpqlDetailBinding builds it from its toolbarLayout slot.
 * Each cast fixes the view type the layout must use for that id, and a different type there makes
 * bind throw ClassCastException.
 */
package com.elsavo.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The quick links screen's toolbar row inside hpql_detail (its toolbarLayout): back, title, search and cart, the views HPQLDetailFragment binds.
 */
public final class HpqlToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPImageView backHiv;

  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final com.google.android.material.card.MaterialCardView searchMcv;

  @NonNull
  public final android.widget.TextView searchIcon;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cartMcv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPImageView cartIconHpiv;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cartCountMcv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView cartCountHitv;

  /**
   * titleTv is searched below this root only, which keeps it apart from the header's titleTv that
   * shares the id.
   */
  private HpqlToolbarBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.backHiv = (com.elsavo.app.hpuikit.atom.HPImageView) rootView.findViewById(app.R.id.backHiv);
    this.titleTv = (android.widget.TextView) rootView.findViewById(app.R.id.titleTv);
    this.searchMcv = (com.google.android.material.card.MaterialCardView) rootView.findViewById(app.R.id.searchMcv);
    this.searchIcon = (android.widget.TextView) rootView.findViewById(app.R.id.searchIcon);
    this.cartMcv = (com.google.android.material.card.MaterialCardView) rootView.findViewById(app.R.id.cartMcv);
    this.cartIconHpiv = (com.elsavo.app.hpuikit.atom.HPImageView) rootView.findViewById(app.R.id.cartIconHpiv);
    this.cartCountMcv = (com.google.android.material.card.MaterialCardView) rootView.findViewById(app.R.id.cartCountMcv);
    this.cartCountHitv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(app.R.id.cartCountHitv);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HpqlToolbarBinding bind(@NonNull View rootView) {
    // Creates a fresh binding on each call; nothing is cached on the view, so two calls give two
    // instances over the same views.
    return new HpqlToolbarBinding(rootView);
  }
}
