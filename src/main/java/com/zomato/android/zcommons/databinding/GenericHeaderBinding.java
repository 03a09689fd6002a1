/*
 * Wraps an inflated fragment_home_list_generic_header: bind looks up five views by id and builds
 * the binding only when all of them are found. Unlike a per-view check, one combined test throws a
 * single NullPointerException naming the layout, so the message doesn't say which id was missing.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.android.zcommons.R;

/**
 * Binding of fragment_home_list_generic_header: the views of the header page that its fragment
 * reaches through the binding rather than by id.
 */
public final class GenericHeaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Held as a plain View, so only View members are reachable without a cast; the same holds for
   * bottomButtonContainer.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final View bottomButtonContainer;

  @NonNull
  public final RecyclerView headerRecyclerView;

  @NonNull
  public final LinearLayout multiButtonContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private GenericHeaderBinding(@NonNull CoordinatorLayout rootView, @NonNull View backButton,
      @NonNull View bottomButtonContainer, @NonNull RecyclerView headerRecyclerView,
      @NonNull LinearLayout multiButtonContainer, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomButtonContainer = bottomButtonContainer;
    this.headerRecyclerView = headerRecyclerView;
    this.multiButtonContainer = multiButtonContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericHeaderBinding bind(@NonNull View rootView) {
    // All five lookups run before any check; each yields null when its id is not under rootView.
    View backButton = rootView.findViewById(R.id.backButton);
    View bottomButtonContainer = rootView.findViewById(R.id.bottomButtonContainer);
    RecyclerView headerRecyclerView = rootView.findViewById(R.id.headerRecyclerView);
    LinearLayout multiButtonContainer = rootView.findViewById(R.id.multiButtonContainer);
    SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
    // Any one missing view fails the whole bind; for example, a root lacking only
    // multiButtonContainer throws here although the other four were found.
    if (backButton == null || bottomButtonContainer == null || headerRecyclerView == null
        || multiButtonContainer == null || swipeRefreshLayout == null) {
      throw new NullPointerException("Missing required view in fragment_home_list_generic_header");
    }
    // The cast assumes rootView is the layout's CoordinatorLayout root; any other view throws
    // ClassCastException.
    return new GenericHeaderBinding((CoordinatorLayout) rootView, backButton, bottomButtonContainer,
        headerRecyclerView, multiButtonContainer, swipeRefreshLayout);
  }
}
