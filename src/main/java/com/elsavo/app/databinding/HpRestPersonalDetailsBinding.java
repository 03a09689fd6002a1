/*
 * Holds direct references to the views of the hp_rest_personal_details layout, with no data
 * binding. inflate creates the tree, optionally adds it to a parent, and passes the root to bind.
 * bind just calls the private constructor, which casts the root and looks up every child by id
 * itself.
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
 * Binding for hp_rest_personal_details: the restaurant's personal details screen: its title and subtitle, the owner options, the picked option's tag, the name and email fields and the submit button.
 */
public final class HpRestPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Same object as rootView: both fields are set from the root view in the constructor, giving
   * callers the root under this name.
   */
  @NonNull
  public final android.widget.LinearLayout rootCl;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView titleView;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView subtitleView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.LinearLayout tagContainer;

  @NonNull
  public final android.widget.ImageView tagImage;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView tagIcon;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText userNameTiet;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText userEmailTiet;

  @NonNull
  public final android.widget.Button submitButton;

  private HpRestPersonalDetailsBinding(@NonNull View rootView) {
    // The root must be a LinearLayout; any other root type throws ClassCastException here.
    this.rootView = (android.widget.LinearLayout) rootView;
    this.rootCl = (android.widget.LinearLayout) rootView;
    // findViewById searches the root and its descendants and returns null for a missing id, so
    // these fields stay non-null only while the layout keeps all ten ids.
    this.backButton = (android.widget.ImageView) rootView.findViewById(R.id.backButton);
    this.titleView = (com.zomato.ui.atomiclib.atom.staticviews.StaticTextView) rootView.findViewById(R.id.titleView);
    this.subtitleView = (com.zomato.ui.atomiclib.atom.staticviews.StaticTextView) rootView.findViewById(R.id.subtitleView);
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.recyclerView);
    this.tagContainer = (android.widget.LinearLayout) rootView.findViewById(R.id.tagContainer);
    this.tagImage = (android.widget.ImageView) rootView.findViewById(R.id.tagImage);
    this.tagIcon = (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.tagIcon);
    this.userNameTiet = (com.google.android.material.textfield.TextInputEditText) rootView.findViewById(R.id.userNameTiet);
    this.userEmailTiet = (com.google.android.material.textfield.TextInputEditText) rootView.findViewById(R.id.userEmailTiet);
    this.submitButton = (android.widget.Button) rootView.findViewById(R.id.submitButton);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HpRestPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpRestPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout's own root; attaching happens below only
    // when asked.
    View root = inflater.inflate(R.layout.hp_rest_personal_details, parent, false);
    // With attachToParent true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HpRestPersonalDetailsBinding bind(@NonNull View rootView) {
    // Any view can be passed, not only one inflated here, as long as it is a LinearLayout holding
    // the expected ids.
    return new HpRestPersonalDetailsBinding(rootView);
  }
}
