/*
 * Finds the RecyclerView in hp_crystal_frag and pairs it with the FrameLayout root, using plain id
 * lookup with no binding passes or dirty state.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elsavo.app.R;

/**
 * Binding for hp_crystal_frag: the list of HPCrystalFragment's widgets, and the container that
 * HPRetryView fills.
 */
public final class HpCrystalFragBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView crystalRv;

  private HpCrystalFragBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView crystalRv) {
    this.rootView = rootView;
    this.crystalRv = crystalRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HpCrystalFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpCrystalFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout params. Attaching
    // happens below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.hp_crystal_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HpCrystalFragBinding bind(@NonNull View rootView) {
    // The root must itself be a FrameLayout or the cast throws. findViewById then searches its
    // subtree for crystal_rv.
    return new HpCrystalFragBinding((FrameLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.crystal_rv));
  }
}
