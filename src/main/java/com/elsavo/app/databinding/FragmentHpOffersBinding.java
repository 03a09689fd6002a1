/*
 * Wraps the fragment_hp_offers layout: a LinearLayout root containing a toolbar container, an
 * icon-text back button and the offers list. The inflate overloads inflate the layout, attach it
 * only on request, and hand the root to bind, which finds the three children by id and builds the
 * binding.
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
 * Binding for fragment_hp_offers: the toolbar with its back button and the offers list that HpOffersFragment reads.
 */
public final class FragmentHpOffersBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout toolbarLlc;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView backButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView offersRecyclerView;

  /**
   * Only stores the four views. Finding them is left to bind.
   */
  private FragmentHpOffersBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout toolbarLlc, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView backButton, @NonNull androidx.recyclerview.widget.RecyclerView offersRecyclerView) {
    this.rootView = rootView;
    this.toolbarLlc = toolbarLlc;
    this.backButton = backButton;
    this.offersRecyclerView = offersRecyclerView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHpOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHpOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a given parent supply layout params without adding
    // the view. addView below does the adding when asked.
    View root = inflater.inflate(R.layout.fragment_hp_offers, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, and then the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHpOffersBinding bind(@NonNull View rootView) {
    // The root is cast to LinearLayout, and the back button has to be the kit's icon-text view
    // class at that id.
    return new FragmentHpOffersBinding((android.widget.LinearLayout) rootView,
        (android.widget.LinearLayout) rootView.findViewById(R.id.toolbarLlc),
        (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.backButton),
        (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.offersRecyclerView));
  }
}
