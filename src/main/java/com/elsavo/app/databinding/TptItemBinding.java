/*
 * Holds one row's root LinearLayout and its three TextViews, found by id once in bind and kept in
 * final fields; both inflate overloads inflate detached, optionally add the row to the parent, and
 * then bind it.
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
 * Binding for tpt_item: a line's key, secondary and primary values, one row of HPTPTBottomSheet.
 */
public final class TptItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView keyText;

  @NonNull
  public final android.widget.TextView secondaryValueText;

  @NonNull
  public final android.widget.TextView primaryValueText;

  /**
   * Only bind calls this.
   */
  private TptItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView keyText, @NonNull android.widget.TextView secondaryValueText, @NonNull android.widget.TextView primaryValueText) {
    this.rootView = rootView;
    this.keyText = keyText;
    this.secondaryValueText = secondaryValueText;
    this.primaryValueText = primaryValueText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the row the parent's layout params without adding
    // it; addView below attaches it when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.tpt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptItemBinding bind(@NonNull View rootView) {
    // rootView must be the row's LinearLayout root, or the cast throws.
    return new TptItemBinding((android.widget.LinearLayout) rootView,
        (android.widget.TextView) rootView.findViewById(R.id.keyText),
        (android.widget.TextView) rootView.findViewById(R.id.secondaryValueText),
        (android.widget.TextView) rootView.findViewById(R.id.primaryValueText));
  }
}
