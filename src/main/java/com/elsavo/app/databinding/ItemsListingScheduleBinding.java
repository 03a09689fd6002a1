/*
 * Holds typed references to the views of the items_listing_schedule layout, so callers avoid
 * repeated lookups. Callers get an instance by inflating the layout with one of the inflate
 * overloads, or by wrapping an existing view with bind. Both routes end in bind, which looks up
 * each child by id once and passes the views to the private constructor. getRoot returns the
 * FrameLayout root, ready to add to a screen or return from a fragment.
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
 * Binding for items_listing_schedule: the scheduled items' list and its empty state (image, title, subtitle, button).
 */
public final class ItemsListingScheduleBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.LinearLayout emptyStateLayout;

  @NonNull
  public final android.widget.ImageView emptyStateImage;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView emptyStateTitle;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView emptyStateSubtitle;

  @NonNull
  public final com.google.android.material.button.MaterialButton emptyStateCta;

  private ItemsListingScheduleBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.LinearLayout emptyStateLayout, @NonNull android.widget.ImageView emptyStateImage, @NonNull com.elsavo.app.hpuikit.atom.HPTextView emptyStateTitle, @NonNull com.elsavo.app.hpuikit.atom.HPTextView emptyStateSubtitle, @NonNull com.google.android.material.button.MaterialButton emptyStateCta) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyStateLayout = emptyStateLayout;
    this.emptyStateImage = emptyStateImage;
    this.emptyStateTitle = emptyStateTitle;
    this.emptyStateSubtitle = emptyStateSubtitle;
    this.emptyStateCta = emptyStateCta;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsListingScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsListingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params. The view is added by hand below, and bind always gets the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.items_listing_schedule, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsListingScheduleBinding bind(@NonNull View rootView) {
    // The root cast throws ClassCastException unless the layout root is a FrameLayout. Each child
    // is found by its id under rootView.
    return new ItemsListingScheduleBinding((android.widget.FrameLayout) rootView,
        (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.recyclerView),
        (android.widget.LinearLayout) rootView.findViewById(R.id.emptyStateLayout),
        (android.widget.ImageView) rootView.findViewById(R.id.emptyStateImage),
        (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.emptyStateTitle),
        (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.emptyStateSubtitle),
        (com.google.android.material.button.MaterialButton) rootView.findViewById(R.id.emptyStateCta));
  }
}
