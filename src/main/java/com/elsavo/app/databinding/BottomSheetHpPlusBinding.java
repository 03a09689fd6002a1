/*
 * Wraps the HP plus sheet's view tree with a typed field for each of its eight children. inflate
 * builds the tree and passes the root to bind. bind looks up every child first and throws if any
 * is absent. Only then does it build the instance, so a returned binding has all eight fields set.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView;
import com.evdara.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for bottom_sheet_hp_plus: the HP plus sheet's outside tap area, its content box with
 * the close icon, the widget list, the loader, the divider, the CTA and the place-order bar.
 */
public final class BottomSheetHpPlusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dismissView;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final HPPlaceOrderView placeOrderView;

  private BottomSheetHpPlusBinding(@NonNull LinearLayout rootView,
      @NonNull View dismissView,
      @NonNull ConstraintLayout contentCl,
      @NonNull ImageView closeIcon,
      @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar loader,
      @NonNull View divider,
      @NonNull MaterialButton ctaButton,
      @NonNull HPPlaceOrderView placeOrderView) {
    this.rootView = rootView;
    this.dismissView = dismissView;
    this.contentCl = contentCl;
    this.closeIcon = closeIcon;
    this.recyclerView = recyclerView;
    this.loader = loader;
    this.divider = divider;
    this.ctaButton = ctaButton;
    this.placeOrderView = placeOrderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHpPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHpPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent contributes only layout params and the layout root is
    // what gets bound.
    View root = inflater.inflate(R.layout.bottom_sheet_hp_plus, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the one-argument inflate passes null
      // with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHpPlusBinding bind(@NonNull View rootView) {
    // Each lookup relies on type inference from the assignment target, so a view of another type
    // under the same id throws ClassCastException here.
    View dismissView = rootView.findViewById(R.id.dismissView);
    ConstraintLayout contentCl = rootView.findViewById(R.id.contentCl);
    ImageView closeIcon = rootView.findViewById(R.id.closeIcon);
    RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    ProgressBar loader = rootView.findViewById(R.id.loader);
    View divider = rootView.findViewById(R.id.divider);
    MaterialButton ctaButton = rootView.findViewById(R.id.ctaButton);
    HPPlaceOrderView placeOrderView = rootView.findViewById(R.id.placeOrderView);
    // One missing view aborts binding: for example, a layout variant without the loader id fails
    // here rather than at the first use of loader.
    if (dismissView == null || contentCl == null || closeIcon == null || recyclerView == null || loader == null || divider == null || ctaButton == null || placeOrderView == null) {
      // The message names the layout but not which of the eight views was absent.
      throw new NullPointerException("Missing required view in bottom_sheet_hp_plus");
    }
    // The root must itself be the LinearLayout, or this cast throws.
    return new BottomSheetHpPlusBinding((LinearLayout) rootView, dismissView, contentCl, closeIcon, recyclerView, loader, divider, ctaButton, placeOrderView);
  }
}
