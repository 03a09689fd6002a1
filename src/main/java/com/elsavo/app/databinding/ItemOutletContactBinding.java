/*
 * Binds an item_outlet_contact row: the constructor finds the divider, name, phone and more views
 * beneath the LinearLayout root, and the inflate overloads create the tree and hand it to bind.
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
 * Binding for item_outlet_contact: a contact row of an outlet: its name, its phone and the more or less link.
 */
public final class ItemOutletContactBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.view.View topDivider;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView nameItv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView phoneItv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView moreItv;

  private ItemOutletContactBinding(@NonNull View rootView) {
    // A root of any type other than LinearLayout makes this cast throw ClassCastException.
    this.rootView = (android.widget.LinearLayout) rootView;
    this.topDivider = (android.view.View) rootView.findViewById(R.id.topDivider);
    this.nameItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.nameItv);
    this.phoneItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.phoneItv);
    this.moreItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.moreItv);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutletContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is left detached and its root's XML layout params go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutletContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the row joins it through addView below when
    // attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_outlet_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutletContactBinding bind(@NonNull View rootView) {
    // Each call builds a new binding over the given view; nothing is cached on it.
    return new ItemOutletContactBinding(rootView);
  }
}
