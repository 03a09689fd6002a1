/*
 * Holds the two views of order_scheduling_settings_activity: the FrameLayout root and a
 * fragmentContainer FrameLayout found under it. bind looks up the container by id and passes both
 * views to the private constructor, and the inflate overloads inflate the layout and pass its root
 * to bind.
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
 * Binding for order_scheduling_settings_activity: the scheduling settings screen's container, which its fragment goes into.
 */
public final class OrderSchedulingSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  private OrderSchedulingSettingsActivityBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSchedulingSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSchedulingSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root, which bind needs. Attaching happens next
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.order_scheduling_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSchedulingSettingsActivityBinding bind(@NonNull View rootView) {
    // Both casts need FrameLayouts, so a different view type throws ClassCastException.
    return new OrderSchedulingSettingsActivityBinding((android.widget.FrameLayout) rootView,
        (android.widget.FrameLayout) rootView.findViewById(R.id.fragmentContainer));
  }
}
