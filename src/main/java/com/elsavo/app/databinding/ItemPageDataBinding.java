/*
 * Binds an item_page_data row: the constructor finds the icon, title and divider beneath the
 * LinearLayout root, and both inflate overloads create the tree and end in bind.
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
 * Binding for item_page_data: a row of the merchant onboarding's terms page: its icon, heading and divider.
 */
public final class ItemPageDataBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.view.View divider;

  private ItemPageDataBinding(@NonNull View rootView) {
    // The layout root must be a LinearLayout, or this cast throws ClassCastException.
    this.rootView = (android.widget.LinearLayout) rootView;
    this.icon = (android.widget.ImageView) rootView.findViewById(R.id.icon);
    this.title = (android.widget.TextView) rootView.findViewById(R.id.title);
    this.divider = (android.view.View) rootView.findViewById(R.id.divider);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent just supplies layout params; addView below adds the row when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_page_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageDataBinding bind(@NonNull View rootView) {
    // Returns a new binding on each call.
    return new ItemPageDataBinding(rootView);
  }
}
