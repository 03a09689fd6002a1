/*
 * Holds typed references to the LinearLayout root of hp_categories and to two TextViews and a
 * RecyclerView under it, looked up once when the binding is made. inflate builds a new tree and
 * hands it to bind; bind also serves a tree built elsewhere.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsavo.app.R;

/**
 * Binding for hp_categories: the close and cancel buttons and the categories grid that HPCategoriesHomePopup reads.
 */
public final class HpCategoriesBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView closeBtn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView categoriesRv;

  @NonNull
  public final android.widget.TextView cancelBtn;

  private HpCategoriesBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView closeBtn, @NonNull androidx.recyclerview.widget.RecyclerView categoriesRv, @NonNull android.widget.TextView cancelBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.categoriesRv = categoriesRv;
    this.cancelBtn = cancelBtn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HpCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters only; when attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.hp_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HpCategoriesBinding bind(@NonNull View rootView) {
    // The root is cast to LinearLayout and the three children are found by id beneath it.
    return new HpCategoriesBinding((android.widget.LinearLayout) rootView,
        (android.widget.TextView) rootView.findViewById(R.id.closeBtn),
        (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.categoriesRv),
        (android.widget.TextView) rootView.findViewById(R.id.cancelBtn));
  }
}
