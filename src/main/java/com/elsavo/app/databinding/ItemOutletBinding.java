/*
 * Binds an item_outlet card: the constructor looks up five views beneath the LinearLayout root,
 * and both inflate overloads create the tree and then go through bind.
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
 * Binding for item_outlet: an outlet of the profile page: its name with the edit link, its address, its contacts and its email.
 */
public final class ItemOutletBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView outletNameItv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView editItv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView formattedAddressItv;

  @NonNull
  public final android.widget.LinearLayout contactsLl;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView emailItv;

  private ItemOutletBinding(@NonNull View rootView) {
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    this.rootView = (android.widget.LinearLayout) rootView;
    this.outletNameItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.outletNameItv);
    this.editItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.editItv);
    this.formattedAddressItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.formattedAddressItv);
    // Each id is searched below this card's root only, so several cards on one screen keep
    // separate fields.
    this.contactsLl = (android.widget.LinearLayout) rootView.findViewById(R.id.contactsLl);
    this.emailItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.emailItv);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and the card stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params. The card is added by addView
    // below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_outlet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutletBinding bind(@NonNull View rootView) {
    return new ItemOutletBinding(rootView);
  }
}
