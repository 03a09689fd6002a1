/*
 * Binds an item_choose_doc row: inflate creates the view tree when asked, and the constructor
 * looks up the radio button and divider beneath its LinearLayout root.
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
 * Binding for item_choose_doc: a document row of the FSSAI document picker: its choice and the divider.
 */
public final class ItemChooseDocBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.RadioButton docRb;

  @NonNull
  public final android.view.View dividerView;

  private ItemChooseDocBinding(@NonNull View rootView) {
    // The cast requires the layout's root to be a LinearLayout; any other root makes bind throw
    // ClassCastException.
    this.rootView = (android.widget.LinearLayout) rootView;
    this.docRb = (android.widget.RadioButton) rootView.findViewById(R.id.docRb);
    this.dividerView = (android.view.View) rootView.findViewById(R.id.dividerView);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets layout params from it
    // without being added; adding is left to the next step.
    View root = inflater.inflate(R.layout.item_choose_doc, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseDocBinding bind(@NonNull View rootView) {
    return new ItemChooseDocBinding(rootView);
  }
}
