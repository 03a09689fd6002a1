/*
 * Holds direct references to the views in the hp_upload_details layout, with no data binding.
 * Inflating builds the tree unattached and adds it to the parent when asked. bind then hands the
 * root to the private constructor, which casts the root and finds each of the ten child views by
 * id.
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
 * Binding for hp_upload_details: the document upload screen: its header, the documents' rows, the bottom nudge and the primary CTA.
 */
public final class HpUploadDetailsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Set from the same root view as rootView, so both names refer to one LinearLayout.
   */
  @NonNull
  public final android.widget.LinearLayout rootCl;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.ImageView titleImage;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView heading;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView subHeading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.LinearLayout nudgeContainer;

  @NonNull
  public final android.widget.ImageView nudgeImage;

  @NonNull
  public final android.widget.TextView nudgeText;

  @NonNull
  public final android.widget.Button primaryCta;

  private HpUploadDetailsBinding(@NonNull View rootView) {
    // The layout root must be a LinearLayout, or this cast throws ClassCastException.
    this.rootView = (android.widget.LinearLayout) rootView;
    this.rootCl = (android.widget.LinearLayout) rootView;
    // Each lookup returns null when the id is absent under the root, so a field holds a view only
    // while the layout keeps that id.
    this.backButton = (android.widget.ImageView) rootView.findViewById(R.id.backButton);
    this.titleImage = (android.widget.ImageView) rootView.findViewById(R.id.titleImage);
    this.title = (android.widget.TextView) rootView.findViewById(R.id.title);
    this.heading = (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.heading);
    this.subHeading = (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.subHeading);
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.recyclerView);
    this.nudgeContainer = (android.widget.LinearLayout) rootView.findViewById(R.id.nudgeContainer);
    this.nudgeImage = (android.widget.ImageView) rootView.findViewById(R.id.nudgeImage);
    this.nudgeText = (android.widget.TextView) rootView.findViewById(R.id.nudgeText);
    this.primaryCta = (android.widget.Button) rootView.findViewById(R.id.primaryCta);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HpUploadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpUploadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachToRoot false means the call returns the
    // layout's own root.
    View root = inflater.inflate(R.layout.hp_upload_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HpUploadDetailsBinding bind(@NonNull View rootView) {
    // Also takes a view inflated elsewhere, provided it has the layout's root type and ids.
    return new HpUploadDetailsBinding(rootView);
  }
}
