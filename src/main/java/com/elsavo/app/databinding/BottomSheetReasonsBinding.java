/*
 * Wraps the reasons sheet's view tree with a typed field for each child the sheet uses. inflate
 * builds the tree and passes its root to bind, which finds each child by id and hands them all to
 * the constructor.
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
 * Binding for bottom_sheet_reasons: the area above the sheet that closes it, its heading and close button, the reasons and the submit button that HPReasonsBottomSheet reads.
 */
public final class BottomSheetReasonsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.view.View dismissArea;

  @NonNull
  public final android.widget.TextView closeButton;

  @NonNull
  public final android.widget.TextView headingText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView reasonsRecyclerView;

  @NonNull
  public final android.widget.Button ctaButton;

  /**
   * Only stores the references; every lookup and cast has already been done in bind.
   */
  private BottomSheetReasonsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View dismissArea, @NonNull android.widget.TextView closeButton, @NonNull android.widget.TextView headingText, @NonNull androidx.recyclerview.widget.RecyclerView reasonsRecyclerView, @NonNull android.widget.Button ctaButton) {
    this.rootView = rootView;
    this.dismissArea = dismissArea;
    this.closeButton = closeButton;
    this.headingText = headingText;
    this.reasonsRecyclerView = reasonsRecyclerView;
    this.ctaButton = ctaButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent supplies only layout params and the layout root is
    // returned to bind.
    View root = inflater.inflate(R.layout.bottom_sheet_reasons, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; the one-argument inflate passes null with false and
      // never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReasonsBinding bind(@NonNull View rootView) {
    // Each view is cast to its field type, so a view of a different class under the same id throws
    // ClassCastException, as does a root that is not a LinearLayout.
    return new BottomSheetReasonsBinding((android.widget.LinearLayout) rootView,
        (android.view.View) rootView.findViewById(R.id.dismissArea),
        (android.widget.TextView) rootView.findViewById(R.id.closeButton),
        (android.widget.TextView) rootView.findViewById(R.id.headingText),
        (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.reasonsRecyclerView),
        (android.widget.Button) rootView.findViewById(R.id.ctaButton));
  }
}
