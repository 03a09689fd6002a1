/*
 * Binds the fragment_account layout by hand through ViewBinding: inflate loads the layout,
 * optionally attaches it, and passes the root to bind, which looks up rvWidgets and builds the
 * instance.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elsavo.app.R;

/**
 * Binding for fragment_account: the account page's list of side menu widgets.
 */
public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvWidgets;

  private FragmentAccountBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvWidgets) {
    this.rootView = rootView;
    // clRoot and rootView name the same root view.
    this.clRoot = rootView;
    this.rvWidgets = rvWidgets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that attaching happens below, and the root rather than
    // the parent is passed to bind.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Casts rootView to ConstraintLayout, so it must be the root of a fragment_account layout.
    return new FragmentAccountBinding((ConstraintLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.rvWidgets));
  }
}
