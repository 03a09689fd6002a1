/*
 * Holds typed references to one zpl_owner_item row, the owner's name and its subtext line. Obtain
 * it through inflate, or call bind on a view already inflated from that layout.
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
 * Binding for zpl_owner_item: an owner's name and subtext, one row of ZPLOTPBottomSheet.
 */
public final class ZplOwnerItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView ownerName;

  @NonNull
  public final android.widget.TextView ownerSubtext;

  private ZplOwnerItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView ownerName, @NonNull android.widget.TextView ownerSubtext) {
    this.rootView = rootView;
    this.ownerName = ownerName;
    this.ownerSubtext = ownerSubtext;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZplOwnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZplOwnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the row itself, then adds it by hand; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zpl_owner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZplOwnerItemBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, and each child is cast to TextView after lookup by id.
    return new ZplOwnerItemBinding((android.widget.LinearLayout) rootView,
        (android.widget.TextView) rootView.findViewById(R.id.ownerName),
        (android.widget.TextView) rootView.findViewById(R.id.ownerSubtext));
  }
}
