/*
 * Holds typed references to the store screen's toolbar, header sub-binding, list and floating
 * button, looked up by id under a LinearLayout root. inflate always inflates without attaching,
 * adds the root to the parent itself when asked, and finishes through bind, which does the
 * lookups.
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
 * Binding for fragment_hp_store: the toolbar with its header, the widget list and the floating button that HPStoreFragment reads.
 */
public final class FragmentHpStoreBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * A nested binding built by StoreToolbarHeaderBinding.bind on the view with id toolbarHeader, so
   * the header's own views are reached through this field.
   */
  @NonNull
  public final com.elsavo.app.databinding.StoreToolbarHeaderBinding toolbarHeader;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.elsavo.app.utility.HPGenericFabView fabView;

  private FragmentHpStoreBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull com.elsavo.app.databinding.StoreToolbarHeaderBinding toolbarHeader, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.elsavo.app.utility.HPGenericFabView fabView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarHeader = toolbarHeader;
    this.recyclerView = recyclerView;
    this.fabView = fabView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHpStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHpStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching. Attaching happens on
    // the next line, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hp_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHpStoreBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout for the cast. Each child is found by id under it and cast to
    // its field type, and findViewById gives null for an id absent from the layout.
    return new FragmentHpStoreBinding((android.widget.LinearLayout) rootView,
        (androidx.appcompat.widget.Toolbar) rootView.findViewById(R.id.toolbar),
        com.elsavo.app.databinding.StoreToolbarHeaderBinding.bind(rootView.findViewById(R.id.toolbarHeader)),
        (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.recyclerView),
        (com.elsavo.app.utility.HPGenericFabView) rootView.findViewById(R.id.fabView));
  }
}
