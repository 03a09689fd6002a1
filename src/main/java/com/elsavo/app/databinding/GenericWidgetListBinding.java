/*
 * Typed access to generic_widget_list: the FrameLayout root and the fragmentContainer FrameLayout
 * inside it. inflate builds the tree unattached, adds it to the parent on request, and hands the
 * root to bind, which does the one lookup and calls the constructor.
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
 * Binding for generic_widget_list: the container that HPGenericWidgetListActivity puts its fragment in.
 */
public final class GenericWidgetListBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  /**
   * Both views arrive already resolved, so the constructor only stores them.
   */
  private GenericWidgetListBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericWidgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the layout root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.generic_widget_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout; findViewById checks the root and its descendants and returns
   * null if no view has that id.
   */
  @NonNull
  public static GenericWidgetListBinding bind(@NonNull View rootView) {
    return new GenericWidgetListBinding((android.widget.FrameLayout) rootView,
        (android.widget.FrameLayout) rootView.findViewById(R.id.fragmentContainer));
  }
}
