/*
 * Wraps the change-delivery-slot sheet's view tree with a typed field for each of its ten
 * children. These span the outside area, the app bar and header with its close icon and tag image
 * and text, the content layout with its list, and the confirm button. inflate builds the tree and
 * passes its root to bind. bind finds and casts each child by id and hands them all with the root
 * to the constructor.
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
 * Binding for change_delivery_slot: the change-delivery-slot sheet: the space above it, its header with the close button and the slots' tag, the slots' list and the Change button.
 */
public final class ChangeDeliverySlotBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * A plain View, so only generic View calls apply to it.
   */
  @NonNull
  public final android.view.View viewOutside;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final android.widget.LinearLayout headerContainer;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPImageView ivClose;

  @NonNull
  public final android.widget.LinearLayout tagContainer;

  /**
   * The tag image is an HPMediaView, not an ImageView, so the usual ImageView methods do not apply
   * to it.
   */
  @NonNull
  public final com.elsavo.app.hpuikit.organism.HPMediaView tagImage;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tagText;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWidgets;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnConfirm;

  /**
   * This constructor only stores references; bind has already done each lookup and cast, and the
   * eleven arguments are positional, so bind must pass them in this order.
   */
  private ChangeDeliverySlotBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View viewOutside, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull android.widget.LinearLayout headerContainer, @NonNull com.elsavo.app.hpuikit.atom.HPImageView ivClose, @NonNull android.widget.LinearLayout tagContainer, @NonNull com.elsavo.app.hpuikit.organism.HPMediaView tagImage, @NonNull com.elsavo.app.hpuikit.atom.HPTextView tagText, @NonNull android.widget.LinearLayout contentLayout, @NonNull androidx.recyclerview.widget.RecyclerView rvWidgets, @NonNull com.google.android.material.button.MaterialButton btnConfirm) {
    this.rootView = rootView;
    this.viewOutside = viewOutside;
    this.appBarLayout = appBarLayout;
    this.headerContainer = headerContainer;
    this.ivClose = ivClose;
    this.tagContainer = tagContainer;
    this.tagImage = tagImage;
    this.tagText = tagText;
    this.contentLayout = contentLayout;
    this.rvWidgets = rvWidgets;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeDeliverySlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeDeliverySlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent supplies layout params while the layout root itself goes
    // to bind.
    View root = inflater.inflate(R.layout.change_delivery_slot, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the one-argument inflate passes
      // null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeDeliverySlotBinding bind(@NonNull View rootView) {
    // Each cast throws ClassCastException when the id names a view of another class, and the root
    // must be a LinearLayout.
    return new ChangeDeliverySlotBinding(
        (android.widget.LinearLayout) rootView,
        (android.view.View) rootView.findViewById(R.id.viewOutside),
        (com.google.android.material.appbar.AppBarLayout) rootView.findViewById(R.id.appBarLayout),
        (android.widget.LinearLayout) rootView.findViewById(R.id.headerContainer),
        (com.elsavo.app.hpuikit.atom.HPImageView) rootView.findViewById(R.id.ivClose),
        (android.widget.LinearLayout) rootView.findViewById(R.id.tagContainer),
        (com.elsavo.app.hpuikit.organism.HPMediaView) rootView.findViewById(R.id.tagImage),
        (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.tagText),
        (android.widget.LinearLayout) rootView.findViewById(R.id.contentLayout),
        (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.rvWidgets),
        (com.google.android.material.button.MaterialButton) rootView.findViewById(R.id.btnConfirm));
  }
}
