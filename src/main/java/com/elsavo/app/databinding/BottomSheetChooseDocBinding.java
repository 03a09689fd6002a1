/*
 * Wraps the document picker sheet's view tree and keeps a typed field for each child the sheet's
 * code touches. inflate builds the tree and hands its root to bind. bind passes the root to the
 * private constructor, which performs all seven child lookups itself.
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
 * Binding for bottom_sheet_choose_doc: the FSSAI document picker sheet: its heading and close icon, the documents' list in its group, the summary button and the skip link.
 */
public final class BottomSheetChooseDocBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView toolbarIv;

  @NonNull
  public final android.widget.ImageView closeIv;

  @NonNull
  public final android.widget.LinearLayout documentsGroup;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFssai;

  @NonNull
  public final android.widget.Button summaryButton;

  @NonNull
  public final android.widget.TextView chooseDocraptorSkipTv;

  /**
   * Unlike the bindings that take each view as an argument, this constructor receives only the
   * root and finds every child by id inside itself.
   */
  private BottomSheetChooseDocBinding(@NonNull View rootView) {
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    this.rootView = (android.widget.LinearLayout) rootView;
    this.container = (android.widget.LinearLayout) rootView.findViewById(R.id.container);
    this.toolbarIv = (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.toolbarIv);
    this.closeIv = (android.widget.ImageView) rootView.findViewById(R.id.closeIv);
    this.documentsGroup = (android.widget.LinearLayout) rootView.findViewById(R.id.documentsGroup);
    this.rvFssai = (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.rvFssai);
    this.summaryButton = (android.widget.Button) rootView.findViewById(R.id.summaryButton);
    this.chooseDocraptorSkipTv = (android.widget.TextView) rootView.findViewById(R.id.chooseDocraptorSkipTv);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChooseDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChooseDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent provides layout params while the layout's own
    // root is returned.
    View root = inflater.inflate(R.layout.bottom_sheet_choose_doc, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the one-argument inflate passes
      // null and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChooseDocBinding bind(@NonNull View rootView) {
    // All lookups happen in the constructor, so binding does no work of its own.
    return new BottomSheetChooseDocBinding(rootView);
  }
}
