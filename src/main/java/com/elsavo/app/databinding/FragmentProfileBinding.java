/*
 * Holds typed references to the views of the fragment_profile layout, so callers use fields
 * instead of searching the view tree. Either inflate overload builds the tree and passes its root
 * to bind, which calls the private constructor. The constructor casts the root to LinearLayout and
 * fills every public field once, with findViewById on that root. All fields are final, so a
 * binding describes one inflated tree for its whole life, and a new tree needs a new binding.
 * getRoot returns the same root that the lookups ran against.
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
 * Binding for fragment_profile: the profile page: the account details, the settings toggles with the paper-invoice tooltip, and the outlets.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The view the binding was created from, kept so getRoot can hand it back; every lookup in the
   * constructor starts from it.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Like every public field here, set once in the constructor and never reassigned.
   */
  @NonNull
  public final android.widget.LinearLayout hpToolbar;

  @NonNull
  public final android.widget.ImageView backHiv;

  /**
   * The binding only exposes this SwipeRefreshLayout; it sets no listener on it or on any other
   * view.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshView;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;

  /**
   * The account detail rows share one pattern: a LinearLayout container field plus an
   * HPIconTextView title and an HPIconTextView value.
   */
  @NonNull
  public final android.widget.LinearLayout accountDetailsLayout;

  @NonNull
  public final android.widget.LinearLayout nameContainer;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView nameTitleItv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView nameValueItv;

  @NonNull
  public final android.widget.LinearLayout phoneContainer;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView phoneTitleItv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView phoneValueItv;

  @NonNull
  public final android.widget.LinearLayout emailContainer;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView emailTitleItv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView emailValueItv;

  @NonNull
  public final android.widget.LinearLayout panContainer;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView panTitleItv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView panValueItv;

  /**
   * The PAN row carries a third HPIconTextView for status, next to its title and value.
   */
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView panStatusItv;

  @NonNull
  public final android.widget.LinearLayout legalEntityContainer;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView legalEntityTitleItv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView legalEntityValueItv;

  @NonNull
  public final android.widget.LinearLayout businessContainer;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView businessTitleItv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView businessValueItv;

  /**
   * Plain Buttons; no click handling is wired in this class.
   */
  @NonNull
  public final android.widget.Button editDetailsBtn;

  @NonNull
  public final android.widget.Button changePassBtn;

  /**
   * The tax, account manager and WhatsApp settings each come as a container, a title and a
   * SwitchCompat.
   */
  @NonNull
  public final android.widget.LinearLayout profileSettingsContainer;

  @NonNull
  public final android.widget.LinearLayout taxContainer;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView taxTitleItv;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat taxSwitch;

  @NonNull
  public final android.widget.LinearLayout accountManagerContainer;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView accountManagerItv;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat accountManagerSwitch;

  @NonNull
  public final android.widget.LinearLayout whatsappContainer;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView whatsappUpdateTitleItv;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat whatsappUpdateSwitch;

  /**
   * The hard-invoice row exposes its title and switch directly, without a container field.
   */
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView printHardInvoiceItv;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat printHardInvoiceSwitch;

  @NonNull
  public final android.widget.TextView toggleSubtitleTv;

  @NonNull
  public final android.widget.ImageView toggleNudgeIv;

  /**
   * The declared type is the app's own widget class, so the constructor's cast throws
   * ClassCastException if the layout puts another view class under this id.
   */
  @NonNull
  public final com.elsavo.app.v2.widgets.hpmediatooltip.HPMediaTooltipWidgetView hardInvoiceTooltip;

  /**
   * The binding creates no children for the outlets list; it only gives access to the
   * LinearLayout.
   */
  @NonNull
  public final android.widget.LinearLayout outletsContainer;

  @NonNull
  public final android.widget.TextView outletsHeaderTv;

  @NonNull
  public final android.widget.LinearLayout outletsListLl;

  private FragmentProfileBinding(@NonNull View rootView) {
    this.rootView = (android.widget.LinearLayout) rootView;
    this.hpToolbar = (android.widget.LinearLayout) rootView.findViewById(R.id.hpToolbar);
    this.backHiv = (android.widget.ImageView) rootView.findViewById(R.id.backHiv);
    this.refreshView = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView.findViewById(R.id.refreshView);
    this.nestedScrollView = (androidx.core.widget.NestedScrollView) rootView.findViewById(R.id.nestedScrollView);
    this.accountDetailsLayout = (android.widget.LinearLayout) rootView.findViewById(R.id.accountDetailsLayout);
    this.nameContainer = (android.widget.LinearLayout) rootView.findViewById(R.id.nameContainer);
    this.nameTitleItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.nameTitleItv);
    this.nameValueItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.nameValueItv);
    this.phoneContainer = (android.widget.LinearLayout) rootView.findViewById(R.id.phoneContainer);
    this.phoneTitleItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.phoneTitleItv);
    this.phoneValueItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.phoneValueItv);
    this.emailContainer = (android.widget.LinearLayout) rootView.findViewById(R.id.emailContainer);
    this.emailTitleItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.emailTitleItv);
    this.emailValueItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.emailValueItv);
    this.panContainer = (android.widget.LinearLayout) rootView.findViewById(R.id.panContainer);
    this.panTitleItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.panTitleItv);
    this.panValueItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.panValueItv);
    this.panStatusItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.panStatusItv);
    this.legalEntityContainer = (android.widget.LinearLayout) rootView.findViewById(R.id.legalEntityContainer);
    this.legalEntityTitleItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.legalEntityTitleItv);
    this.legalEntityValueItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.legalEntityValueItv);
    this.businessContainer = (android.widget.LinearLayout) rootView.findViewById(R.id.businessContainer);
    this.businessTitleItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.businessTitleItv);
    this.businessValueItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.businessValueItv);
    this.editDetailsBtn = (android.widget.Button) rootView.findViewById(R.id.editDetailsBtn);
    this.changePassBtn = (android.widget.Button) rootView.findViewById(R.id.changePassBtn);
    this.profileSettingsContainer = (android.widget.LinearLayout) rootView.findViewById(R.id.profileSettingsContainer);
    this.taxContainer = (android.widget.LinearLayout) rootView.findViewById(R.id.taxContainer);
    this.taxTitleItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.taxTitleItv);
    this.taxSwitch = (androidx.appcompat.widget.SwitchCompat) rootView.findViewById(R.id.taxSwitch);
    this.accountManagerContainer = (android.widget.LinearLayout) rootView.findViewById(R.id.accountManagerContainer);
    this.accountManagerItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.accountManagerItv);
    this.accountManagerSwitch = (androidx.appcompat.widget.SwitchCompat) rootView.findViewById(R.id.accountManagerSwitch);
    this.whatsappContainer = (android.widget.LinearLayout) rootView.findViewById(R.id.whatsappContainer);
    this.whatsappUpdateTitleItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.whatsappUpdateTitleItv);
    this.whatsappUpdateSwitch = (androidx.appcompat.widget.SwitchCompat) rootView.findViewById(R.id.whatsappUpdateSwitch);
    this.printHardInvoiceItv = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(R.id.printHardInvoiceItv);
    this.printHardInvoiceSwitch = (androidx.appcompat.widget.SwitchCompat) rootView.findViewById(R.id.printHardInvoiceSwitch);
    this.toggleSubtitleTv = (android.widget.TextView) rootView.findViewById(R.id.toggleSubtitleTv);
    this.toggleNudgeIv = (android.widget.ImageView) rootView.findViewById(R.id.toggleNudgeIv);
    this.hardInvoiceTooltip = (com.elsavo.app.v2.widgets.hpmediatooltip.HPMediaTooltipWidgetView) rootView.findViewById(R.id.hardInvoiceTooltip);
    this.outletsContainer = (android.widget.LinearLayout) rootView.findViewById(R.id.outletsContainer);
    this.outletsHeaderTv = (android.widget.TextView) rootView.findViewById(R.id.outletsHeaderTv);
    this.outletsListLl = (android.widget.LinearLayout) rootView.findViewById(R.id.outletsListLl);
  }

  /**
   * Returns the LinearLayout itself, narrowing ViewBinding's View return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params are applied and nothing is attached; the
   * caller adds the root itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false and added afterwards. Passing parent still
    // lets the inflater build layout params from it, and inflating unattached keeps the returned
    // view the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already inflated view and creates no new views, so binding the same root twice gives
   * two bindings over one tree.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    return new FragmentProfileBinding(rootView);
  }
}
