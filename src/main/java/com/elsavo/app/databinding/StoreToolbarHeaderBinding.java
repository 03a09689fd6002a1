/*
 * Holds direct references to the store toolbar header's root LinearLayout and its eight child
 * views, found once by id when the binding is built. Both inflate overloads go through the
 * three-argument one. That method inflates detached, optionally adds the root to the parent, and
 * then calls bind; bind can also be used on a view inflated elsewhere. There is no rebinding
 * state: fields are final and set only in the private constructor.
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
 * Binding for store_toolbar_header: the store toolbar's icon, title, search bar and cart that HPStoreFragment styles from the page's toolbar data.
 */
public final class StoreToolbarHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView prefixIcon;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final com.google.android.material.card.MaterialCardView searchCard;

  @NonNull
  public final android.widget.TextView searchIcon;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cartCard;

  @NonNull
  public final android.widget.ImageView cartIconHpiv;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cartCountCard;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView cartCountText;

  /**
   * Only bind calls this; each argument is already cast to the type its field declares.
   */
  private StoreToolbarHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView prefixIcon, @NonNull android.widget.TextView titleText, @NonNull com.google.android.material.card.MaterialCardView searchCard, @NonNull android.widget.TextView searchIcon, @NonNull com.google.android.material.card.MaterialCardView cartCard, @NonNull android.widget.ImageView cartIconHpiv, @NonNull com.google.android.material.card.MaterialCardView cartCountCard, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView cartCountText) {
    this.rootView = rootView;
    this.prefixIcon = prefixIcon;
    this.titleText = titleText;
    this.searchCard = searchCard;
    this.searchIcon = searchIcon;
    this.cartCard = cartCard;
    this.cartIconHpiv = cartIconHpiv;
    this.cartCountCard = cartCountCard;
    this.cartCountText = cartCountText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses the parent to build the root's layout params, while
    // addView below does the attaching, so the returned root and the binding's root are the same
    // view.
    View root = inflater.inflate(R.layout.store_toolbar_header, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreToolbarHeaderBinding bind(@NonNull View rootView) {
    // rootView must be the layout's root LinearLayout or the cast throws ClassCastException; each
    // child is found by its id under that root and cast to the type the layout declares for it.
    return new StoreToolbarHeaderBinding((android.widget.LinearLayout) rootView,
        (android.widget.TextView) rootView.findViewById(R.id.prefixIcon),
        (android.widget.TextView) rootView.findViewById(R.id.titleText),
        (com.google.android.material.card.MaterialCardView) rootView.findViewById(R.id.searchCard),
        (android.widget.TextView) rootView.findViewById(R.id.searchIcon),
        (com.google.android.material.card.MaterialCardView) rootView.findViewById(R.id.cartCard),
        (android.widget.ImageView) rootView.findViewById(R.id.cartIconHpiv),
        (com.google.android.material.card.MaterialCardView) rootView.findViewById(R.id.cartCountCard),
        (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.cartCountText));
  }
}
