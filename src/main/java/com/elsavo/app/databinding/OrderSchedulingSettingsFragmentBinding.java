/*
 * Holds typed references to the views of order_scheduling_settings_fragment: a LinearLayout root,
 * a Toolbar, a title, a close control and a RecyclerView. bind resolves each child by id under the
 * root once and passes them to the private constructor. Both inflate overloads end in bind, and
 * callers reach the list through recyclerView and the page root through getRoot.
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
 * Binding for order_scheduling_settings_fragment: the scheduling settings page: its toolbar with the title and close button, and its widget list.
 */
public final class OrderSchedulingSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView closeButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private OrderSchedulingSettingsFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.TextView title, @NonNull android.widget.TextView closeButton, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.title = title;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSchedulingSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSchedulingSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params, and inflating unattached returns the layout
    // root for bind. addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.order_scheduling_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSchedulingSettingsFragmentBinding bind(@NonNull View rootView) {
    // The root cast throws unless the layout root is a LinearLayout. closeButton is read as a
    // TextView, so that view must be a TextView or a subclass.
    return new OrderSchedulingSettingsFragmentBinding((android.widget.LinearLayout) rootView,
        (androidx.appcompat.widget.Toolbar) rootView.findViewById(R.id.toolbar),
        (android.widget.TextView) rootView.findViewById(R.id.title),
        (android.widget.TextView) rootView.findViewById(R.id.closeButton),
        (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.recyclerView));
  }
}
