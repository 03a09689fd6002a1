/*
 * Wraps a view that has already been inflated and looks up each of its header children once, in
 * the private constructor, by id. Only bind creates instances, so the caller inflates the view
 * elsewhere and passes it in; getRoot hands back the same view. All fields are final and set once,
 * so the references stay fixed for the life of the binding. The class offers no inflate method and
 * never touches view state; it only resolves references.
 */
package com.elsavo.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The serviceable home's header inside fragment_serviceable (its header): the side menu button, the location title with its subtitles and tooltip, the cart segments and the nudge's timer and close icons.
 */
public final class ServiceableHeaderBinding implements ViewBinding {
  /**
   * Kept as a plain View, so the root may be any view class.
   */
  @NonNull
  private final View rootView;

  /**
   * Found by id inside rootView like the others. If rootView itself has this id, findViewById
   * returns rootView.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeader;

  @NonNull
  public final android.widget.FrameLayout drawerContainer;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPImageView drawerHpiv;

  @NonNull
  public final android.widget.LinearLayout headerContent;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat clLocationContainer;

  /**
   * Declared and cast as ImageView, so the layout must use an ImageView or a subclass under this
   * id.
   */
  @NonNull
  public final android.widget.ImageView tvLocationSubTitle;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvLocation;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZIconFontTextView ivError;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvSubtitle1;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvSubtitle2;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPImageView tooltipCapHpiv;

  @NonNull
  public final android.widget.LinearLayout tooltipContainer;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView tvTooltip;

  @NonNull
  public final android.widget.ImageView ivTooltipClose;

  /**
   * The cart tab widget view; it is only referenced here, and its own code sets its contents.
   */
  @NonNull
  public final com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabWidgetView widgetCartItem;

  /**
   * Guidelines are views too, so they are found and stored like any other child.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline rightHorizontalGuideline;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline topVerticalGuideline;

  @NonNull
  public final android.widget.ImageView ivTimer;

  @NonNull
  public final android.widget.ImageView ivClose;

  private ServiceableHeaderBinding(@NonNull View rootView) {
    // Stored before the lookups; getRoot returns it unchanged.
    this.rootView = rootView;
    // findViewById searches rootView and its descendants. Nothing here checks the results, so the
    // layout has to contain every id listed.
    this.clHeader = (androidx.constraintlayout.widget.ConstraintLayout) rootView.findViewById(app.R.id.clHeader);
    this.drawerContainer = (android.widget.FrameLayout) rootView.findViewById(app.R.id.drawerContainer);
    this.drawerHpiv = (com.elsavo.app.hpuikit.atom.HPImageView) rootView.findViewById(app.R.id.drawerHpiv);
    this.headerContent = (android.widget.LinearLayout) rootView.findViewById(app.R.id.headerContent);
    this.clLocationContainer = (androidx.appcompat.widget.LinearLayoutCompat) rootView.findViewById(app.R.id.clLocationContainer);
    // A wrong view class under any id throws ClassCastException here, when bind is called.
    this.tvLocationSubTitle = (android.widget.ImageView) rootView.findViewById(app.R.id.tvLocationSubTitle);
    this.tvLocation = (com.zomato.ui.atomiclib.atom.ZTextView) rootView.findViewById(app.R.id.tvLocation);
    this.ivError = (com.zomato.ui.atomiclib.atom.ZIconFontTextView) rootView.findViewById(app.R.id.ivError);
    this.tvSubtitle1 = (com.zomato.ui.atomiclib.atom.ZTextView) rootView.findViewById(app.R.id.tvSubtitle1);
    this.tvSubtitle2 = (com.zomato.ui.atomiclib.atom.ZTextView) rootView.findViewById(app.R.id.tvSubtitle2);
    this.tooltipCapHpiv = (com.elsavo.app.hpuikit.atom.HPImageView) rootView.findViewById(app.R.id.tooltipCapHpiv);
    this.tooltipContainer = (android.widget.LinearLayout) rootView.findViewById(app.R.id.tooltipContainer);
    this.tvTooltip = (com.elsavo.app.hpuikit.atom.HPIconTextView) rootView.findViewById(app.R.id.tvTooltip);
    this.ivTooltipClose = (android.widget.ImageView) rootView.findViewById(app.R.id.ivTooltipClose);
    this.widgetCartItem = (com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabWidgetView) rootView.findViewById(app.R.id.widgetCartItem);
    this.rightHorizontalGuideline = (androidx.constraintlayout.widget.Guideline) rootView.findViewById(app.R.id.rightHorizontalGuideline);
    this.topVerticalGuideline = (androidx.constraintlayout.widget.Guideline) rootView.findViewById(app.R.id.topVerticalGuideline);
    this.ivTimer = (android.widget.ImageView) rootView.findViewById(app.R.id.ivTimer);
    // The last lookup. Adding a header view means a new field and a matching line here.
    this.ivClose = (android.widget.ImageView) rootView.findViewById(app.R.id.ivClose);
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ServiceableHeaderBinding bind(@NonNull View rootView) {
    // Builds a new holder on every call and keeps no cache, so two calls on one view give two
    // instances.
    return new ServiceableHeaderBinding(rootView);
  }
}
