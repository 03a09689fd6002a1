/*
 * Gives typed access to the fragment_generic_widget_list layout: a LinearLayout root holding a
 * toolbar, three text views, a list and a bottom container. Both inflate overloads end in bind,
 * which looks up each child by id under the root and passes all of them to the private
 * constructor. Nothing is observed or rebound, so the fields are set once and never change.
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
 * Binding for fragment_generic_widget_list: the toolbar (its icon, title and subtitle), the widget list and the bottom buttons that HPGenericWidgetListFragment reads.
 */
public final class FragmentGenericWidgetListBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout toolbar;

  @NonNull
  public final android.widget.TextView prefixIcon;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.LinearLayout bottomContainer;

  /**
   * The constructor only stores its arguments. All lookups happen in bind, so the constructor can
   * be handed views that were found by any means.
   */
  private FragmentGenericWidgetListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout toolbar, @NonNull android.widget.TextView prefixIcon, @NonNull android.widget.TextView title, @NonNull android.widget.TextView subtitle, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.LinearLayout bottomContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.prefixIcon = prefixIcon;
    this.title = title;
    this.subtitle = subtitle;
    this.recyclerView = recyclerView;
    this.bottomContainer = bottomContainer;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenericWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenericWidgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false so the parent only supplies layout params.
    // Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.fragment_generic_widget_list, parent, false);
    // Passing true here requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericWidgetListBinding bind(@NonNull View rootView) {
    // rootView must itself be a LinearLayout. Each child is found by a findViewById search of its
    // subtree and cast to its declared type.
    return new FragmentGenericWidgetListBinding((android.widget.LinearLayout) rootView,
        (android.widget.LinearLayout) rootView.findViewById(R.id.toolbar),
        (android.widget.TextView) rootView.findViewById(R.id.prefixIcon),
        (android.widget.TextView) rootView.findViewById(R.id.title),
        (android.widget.TextView) rootView.findViewById(R.id.subtitle),
        (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.recyclerView),
        (android.widget.LinearLayout) rootView.findViewById(R.id.bottomContainer));
  }
}
