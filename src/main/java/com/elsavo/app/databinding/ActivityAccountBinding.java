/*
 * Holds typed references to the account layout's views so the screen can reach them without
 * repeated lookups. Both inflate paths end in bind, which casts the root to LinearLayout and finds
 * backButton and fragmentContainer by id once. After that, the binding only keeps those
 * references.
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
 * Binding for activity_account: the account screen's back button and the container its fragment goes into.
 */
public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  private ActivityAccountBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.ImageView backButton, @NonNull android.widget.FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout params, then adds the
    // view by hand below. Passing attachToParent true requires a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // The root must be the LinearLayout of activity_account; any other view type makes this cast
    // throw ClassCastException.
    return new ActivityAccountBinding((android.widget.LinearLayout) rootView,
        (android.widget.ImageView) rootView.findViewById(R.id.backButton),
        (android.widget.FrameLayout) rootView.findViewById(R.id.fragmentContainer));
  }
}
