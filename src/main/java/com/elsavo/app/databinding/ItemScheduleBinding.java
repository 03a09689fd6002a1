/*
 * Binds an item_schedule page. bind finds the list, the button container and the button beneath
 * the LinearLayout root and passes them to the constructor, which only stores them; both inflate
 * overloads end in bind.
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
 * Binding for item_schedule: the item schedule page's widget list and its bottom button.
 */
public final class ItemScheduleBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.FrameLayout ctaContainer;

  @NonNull
  public final com.google.android.material.button.MaterialButton ctaButton;

  /**
   * Takes views that are already looked up, so any ClassCastException from a wrong view type is
   * thrown in bind, not here.
   */
  private ItemScheduleBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.FrameLayout ctaContainer, @NonNull com.google.android.material.button.MaterialButton ctaButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.ctaContainer = ctaContainer;
    this.ctaButton = ctaButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params since attach is false. The page is added by addView
    // below when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout for this cast to succeed.
    return new ItemScheduleBinding((android.widget.LinearLayout) rootView,
        (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.recyclerView),
        (android.widget.FrameLayout) rootView.findViewById(R.id.ctaContainer),
        (com.google.android.material.button.MaterialButton) rootView.findViewById(R.id.ctaButton));
  }
}
