/*
 * View binding for the GST details layout. One bind call hands the root to the constructor, which
 * looks up every child by id once and keeps typed references for the screen to fill. Unlike the
 * other view bindings here, the lookups run inside the constructor rather than in bind. Both
 * inflate overloads inflate activity_hp_gst_details and pass the result to bind.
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
 * Binding for activity_hp_gst_details: the GST details screen: its header, the account card, the GST rows and the two CTAs.
 */
public final class ActivityHpGstDetailsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout rootCl;

  @NonNull
  public final android.widget.ImageView backBtn;

  @NonNull
  public final android.widget.ImageView iconIv;

  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final com.google.android.material.card.MaterialCardView gstMcv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView headerPrimaryTv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView headerSecondaryTv;

  @NonNull
  public final android.widget.FrameLayout accountDetailsContainer;

  @NonNull
  public final android.widget.ImageView accountImageIv;

  @NonNull
  public final android.widget.ImageView accountIconIv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView accountPrimaryTv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView accountSecondaryTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView widgetsRv;

  @NonNull
  public final android.widget.Button primaryCtaBtn;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView secondaryCtaTv;

  private ActivityHpGstDetailsBinding(@NonNull View rootView) {
    // rootView and rootCl hold the same object, the root cast to LinearLayout, so either name
    // reaches it. A root of any other type makes both casts throw ClassCastException.
    this.rootView = (android.widget.LinearLayout) rootView;
    this.rootCl = (android.widget.LinearLayout) rootView;
    // Each lookup casts to the class the layout must declare for that id; a view of another class
    // under that id throws ClassCastException when the binding is created.
    this.backBtn = (android.widget.ImageView) rootView.findViewById(R.id.backBtn);
    this.iconIv = (android.widget.ImageView) rootView.findViewById(R.id.iconIv);
    this.titleTv = (android.widget.TextView) rootView.findViewById(R.id.titleTv);
    this.gstMcv = (com.google.android.material.card.MaterialCardView) rootView.findViewById(R.id.gstMcv);
    this.headerPrimaryTv = (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.headerPrimaryTv);
    this.headerSecondaryTv = (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.headerSecondaryTv);
    this.accountDetailsContainer = (android.widget.FrameLayout) rootView.findViewById(R.id.accountDetailsContainer);
    this.accountImageIv = (android.widget.ImageView) rootView.findViewById(R.id.accountImageIv);
    this.accountIconIv = (android.widget.ImageView) rootView.findViewById(R.id.accountIconIv);
    this.accountPrimaryTv = (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.accountPrimaryTv);
    this.accountSecondaryTv = (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.accountSecondaryTv);
    // Every lookup searches the whole tree from the root, so moving a view within the layout needs
    // no change here as long as its id and class stay the same.
    this.widgetsRv = (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.widgetsRv);
    this.primaryCtaBtn = (android.widget.Button) rootView.findViewById(R.id.primaryCtaBtn);
    this.secondaryCtaTv = (com.elsavo.app.hpuikit.atom.HPTextView) rootView.findViewById(R.id.secondaryCtaTv);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHpGstDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHpGstDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent still supplies layout params, then attaches by hand
    // when asked. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_hp_gst_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHpGstDetailsBinding bind(@NonNull View rootView) {
    // bind only forwards the view; all lookups run in the constructor, so any cast failure
    // surfaces from this call.
    return new ActivityHpGstDetailsBinding(rootView);
  }
}
