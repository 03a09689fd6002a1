/*
 * Inflates or wraps a shortcut_aero_bar_item_view layout and gathers its root LinearLayout and
 * nine named children into one holder. The inflate overloads inflate the resource and pass the
 * result to bind. bind casts the root, looks up every child by id and gives them all to the
 * private constructor at once. The layout's top element must be a LinearLayout, because both bind
 * and getRoot use that type.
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
 * Binding for shortcut_aero_bar_item_view: the order scheduling screen: its toolbar (back, title, the top container with its image, title, subtitle and suffix icon) and the container its pages go into.
 */
public final class ShortcutAeroBarItemView implements ViewBinding {
  /**
   * Typed as LinearLayout so that getRoot can return that type without a cast.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout toolbar;

  /**
   * The back button in the toolbar row.
   */
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvSchedule;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat topContainer;

  @NonNull
  public final android.widget.ImageView ivSuffixIcon;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvSubTitle;

  /**
   * A TextView, unlike ivSuffixIcon above, which is an ImageView.
   */
  @NonNull
  public final android.widget.TextView suffixIcon;

  /**
   * The container that the screen's pages are added to.
   */
  @NonNull
  public final android.widget.FrameLayout shortcutContainer;

  /**
   * Private, so bind, which performs every lookup, is the only way in.
   */
  private ShortcutAeroBarItemView(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout toolbar, @NonNull android.widget.ImageView ivBack, @NonNull android.widget.TextView tvSchedule, @NonNull androidx.appcompat.widget.LinearLayoutCompat topContainer, @NonNull android.widget.ImageView ivSuffixIcon, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView tvSubTitle, @NonNull android.widget.TextView suffixIcon, @NonNull android.widget.FrameLayout shortcutContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ivBack = ivBack;
    this.tvSchedule = tvSchedule;
    this.topContainer = topContainer;
    this.ivSuffixIcon = ivSuffixIcon;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.suffixIcon = suffixIcon;
    this.shortcutContainer = shortcutContainer;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    // Returns the root that bind cast, which is the view that inflate produced.
    return rootView;
  }

  @NonNull
  public static ShortcutAeroBarItemView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortcutAeroBarItemView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to inflate even when attaching. With true, inflate would return the parent, and
    // bind would cast the wrong view.
    View root = inflater.inflate(R.layout.shortcut_aero_bar_item_view, parent, false);
    if (attachToParent) {
      // Adds the view to the parent only after inflation, so bind below still gets the inflated
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortcutAeroBarItemView bind(@NonNull View rootView) {
    // The first cast throws ClassCastException if the root is not a LinearLayout. The findViewById
    // lookups search the root's subtree, and their results are passed on without a check.
    return new ShortcutAeroBarItemView((android.widget.LinearLayout) rootView,
        (android.widget.LinearLayout) rootView.findViewById(R.id.toolbar),
        (android.widget.ImageView) rootView.findViewById(R.id.ivBack),
        (android.widget.TextView) rootView.findViewById(R.id.tvSchedule),
        (androidx.appcompat.widget.LinearLayoutCompat) rootView.findViewById(R.id.topContainer),
        (android.widget.ImageView) rootView.findViewById(R.id.ivSuffixIcon),
        (android.widget.TextView) rootView.findViewById(R.id.tvTitle),
        (android.widget.TextView) rootView.findViewById(R.id.tvSubTitle),
        (android.widget.TextView) rootView.findViewById(R.id.suffixIcon),
        (android.widget.FrameLayout) rootView.findViewById(R.id.shortcutContainer));
  }
}
