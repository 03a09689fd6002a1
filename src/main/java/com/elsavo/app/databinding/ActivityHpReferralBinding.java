/*
 * Gives typed access to the referral layout: a LinearLayout root, its toolbar and back button,
 * header media and two texts, the code entry field with submit and success media, an error text
 * and two buttons. bind builds a new holder from an inflated root, and the constructor looks each
 * view up once by id. Later access through the fields costs no search.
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
 * Binding for activity_hp_referral: the v2 referral screen: its header, the referral code entry with its submit and success marks, its message and CTAs.
 */
public final class ActivityHpReferralBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarLlc;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final com.elsavo.app.hpuikit.organism.HPMediaView headerMedia;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView titleText;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView subtitleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText referralCodeAcet;

  @NonNull
  public final com.elsavo.app.hpuikit.organism.HPMediaView submitMedia;

  @NonNull
  public final com.elsavo.app.hpuikit.organism.HPMediaView successMedia;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView errorText;

  @NonNull
  public final android.widget.Button secondaryCta;

  @NonNull
  public final android.widget.Button primaryCta;

  /**
   * Casts the root to LinearLayout, then resolves each child by id below it. A view of another
   * class under one of these ids makes its cast throw ClassCastException.
   */
  private ActivityHpReferralBinding(@NonNull View rootView) {
    this.rootView = (android.widget.LinearLayout) rootView;
    this.toolbarLlc = (androidx.appcompat.widget.Toolbar) rootView.findViewById(R.id.toolbarLlc);
    this.backButton = (android.widget.ImageView) rootView.findViewById(R.id.backButton);
    this.headerMedia = (com.elsavo.app.hpuikit.organism.HPMediaView) rootView.findViewById(R.id.headerMedia);
    this.titleText = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.titleText);
    this.subtitleText = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.subtitleText);
    this.referralCodeAcet = (androidx.appcompat.widget.AppCompatEditText) rootView.findViewById(R.id.referralCodeAcet);
    this.submitMedia = (com.elsavo.app.hpuikit.organism.HPMediaView) rootView.findViewById(R.id.submitMedia);
    this.successMedia = (com.elsavo.app.hpuikit.organism.HPMediaView) rootView.findViewById(R.id.successMedia);
    this.errorText = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.errorText);
    this.secondaryCta = (android.widget.Button) rootView.findViewById(R.id.secondaryCta);
    this.primaryCta = (android.widget.Button) rootView.findViewById(R.id.primaryCta);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHpReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHpReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only gives layout params. With attachToParent true the root is
    // added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_hp_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHpReferralBinding bind(@NonNull View rootView) {
    // Creates a new holder on each call, so repeated binds of the same root repeat every lookup.
    return new ActivityHpReferralBinding(rootView);
  }
}
