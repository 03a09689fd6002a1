/*
 * Wraps the shop image sheet's view tree with a typed field for each of its eight children.
 * inflate builds the tree and hands its root to bind. bind passes that root straight to the
 * private constructor, which does all the lookups and casts.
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
 * Binding for bottom_sheet_shop_image: the shop image sheet: its close icon, heading, subheading and sample image, the camera and gallery buttons and the dismiss link.
 */
public final class BottomSheetShopImageBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout mainContainer;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView headingTextView;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView subheadingTextView;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.Button cameraButton;

  @NonNull
  public final android.widget.Button galleryButton;

  @NonNull
  public final android.widget.TextView dismissTextView;

  /**
   * Receives only the root and finds each child by id itself, so bind needs nothing else.
   */
  private BottomSheetShopImageBinding(@NonNull View rootView) {
    // The root has to be a LinearLayout, or this cast throws ClassCastException.
    this.rootView = (android.widget.LinearLayout) rootView;
    this.mainContainer = (android.widget.LinearLayout) rootView.findViewById(R.id.mainContainer);
    this.closeButton = (android.widget.ImageView) rootView.findViewById(R.id.closeButton);
    this.headingTextView = (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.headingTextView);
    this.subheadingTextView = (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.subheadingTextView);
    this.imageView = (android.widget.ImageView) rootView.findViewById(R.id.imageView);
    this.cameraButton = (android.widget.Button) rootView.findViewById(R.id.cameraButton);
    this.galleryButton = (android.widget.Button) rootView.findViewById(R.id.galleryButton);
    this.dismissTextView = (android.widget.TextView) rootView.findViewById(R.id.dismissTextView);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShopImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent provides layout params while the layout root comes back
    // for binding.
    View root = inflater.inflate(R.layout.bottom_sheet_shop_image, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the one-argument inflate passes
      // null and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShopImageBinding bind(@NonNull View rootView) {
    // Every lookup runs in the constructor, so binding just delegates.
    return new BottomSheetShopImageBinding(rootView);
  }
}
