/*
 * Binds the fragment_hp_listing layout through the data-binding base class: thirty-nine views
 * found by id, plus the included view_hp_retry layout held as its own binding. mapBindings fills a
 * 41-slot array in which slot 0 is the root, slots 1 to 39 are the ids in the static map and slot
 * 40 is the include. The constructor copies the slots into final fields and registers the included
 * binding as contained. invalidateAll, hasPendingBindings and executeBindings each act on this
 * binding's own flags and then pass the same call to the included one, so the two stay in step.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.ViewHpRetryBinding;

/**
 * Binding for fragment_hp_listing: no variables; the views that HPListingFragment reads, and the
 * included view_hp_retry as noResultsLayout.
 */
public class HPListingBinding extends ViewDataBinding {
  /**
   * Describes which layouts are included, and under which parent slot, so that mapBindings can
   * bind them as separate bindings.
   */
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the total slot count: 1 root plus 39 ids plus 1 include gives 41, the same number
    // passed to mapBindings below.
    sIncludes = new IncludedLayouts(41);
    // The include sits directly under the view in slot 0, the root. Its binding is stored in slot
    // 40, and it is inflated from view_hp_retry. The three arrays are parallel, one entry per
    // include.
    sIncludes.setIncludes(0,
        new String[] {"view_hp_retry"},
        new int[] {40},
        new int[] {app.R.layout.view_hp_retry});
    // Slots 1 to 39 follow the order of the ids below, so a field's slot is the number its id is
    // put at here; for example, listingRv reads bindings[25].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.backHiv, 1);
    sViewsWithIds.put(app.R.id.bottomBar, 2);
    sViewsWithIds.put(app.R.id.carouselWidget, 3);
    sViewsWithIds.put(app.R.id.cartContainerMcv, 4);
    sViewsWithIds.put(app.R.id.cartCountMcv, 5);
    sViewsWithIds.put(app.R.id.cartCountTv, 6);
    sViewsWithIds.put(app.R.id.cartIconHpiv, 7);
    sViewsWithIds.put(app.R.id.cartOffersCounterTv, 8);
    sViewsWithIds.put(app.R.id.cartOffersLlc, 9);
    sViewsWithIds.put(app.R.id.cartOffersRv, 10);
    sViewsWithIds.put(app.R.id.emptyStateContainer, 11);
    sViewsWithIds.put(app.R.id.emptyStateCta, 12);
    sViewsWithIds.put(app.R.id.emptyStateMedia, 13);
    sViewsWithIds.put(app.R.id.emptyStateSubtitle, 14);
    sViewsWithIds.put(app.R.id.emptyStateTitle, 15);
    sViewsWithIds.put(app.R.id.footerRv, 16);
    sViewsWithIds.put(app.R.id.headerFlipper, 17);
    sViewsWithIds.put(app.R.id.headerFlipperContainer, 18);
    sViewsWithIds.put(app.R.id.imageTextBanner, 19);
    sViewsWithIds.put(app.R.id.invalidStateContainer, 20);
    sViewsWithIds.put(app.R.id.invalidStateCta, 21);
    sViewsWithIds.put(app.R.id.invalidStateImage, 22);
    sViewsWithIds.put(app.R.id.invalidStateMessage, 23);
    sViewsWithIds.put(app.R.id.invalidStateTitle, 24);
    sViewsWithIds.put(app.R.id.listingRv, 25);
    sViewsWithIds.put(app.R.id.loader, 26);
    sViewsWithIds.put(app.R.id.refreshView, 27);
    sViewsWithIds.put(app.R.id.searchContainerMcv, 28);
    sViewsWithIds.put(app.R.id.searchHeaderAction, 29);
    sViewsWithIds.put(app.R.id.searchHeaderTitle, 30);
    sViewsWithIds.put(app.R.id.searchIconTv, 31);
    sViewsWithIds.put(app.R.id.siteWideMessage, 32);
    sViewsWithIds.put(app.R.id.subtitleTv, 33);
    sViewsWithIds.put(app.R.id.titleTv, 34);
    sViewsWithIds.put(app.R.id.toolbarCl, 35);
    sViewsWithIds.put(app.R.id.toolbarCta, 36);
    sViewsWithIds.put(app.R.id.topWidgetsContainer, 37);
    sViewsWithIds.put(app.R.id.topWidgetsRv, 38);
    sViewsWithIds.put(app.R.id.widgetContainer, 39);
  }

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPImageView backHiv;
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View bottomBar;
  @NonNull
  public final com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetView carouselWidget;
  @NonNull
  public final com.google.android.material.card.MaterialCardView cartContainerMcv;
  @NonNull
  public final com.google.android.material.card.MaterialCardView cartCountMcv;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView cartCountTv;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPImageView cartIconHpiv;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView cartOffersCounterTv;
  @NonNull
  public final android.widget.LinearLayout cartOffersLlc;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView cartOffersRv;
  @NonNull
  public final android.widget.LinearLayout emptyStateContainer;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView emptyStateCta;
  @NonNull
  public final com.elsavo.app.hpuikit.organism.HPMediaView emptyStateMedia;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView emptyStateSubtitle;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView emptyStateTitle;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView footerRv;
  @NonNull
  public final android.widget.ViewFlipper headerFlipper;
  @NonNull
  public final android.widget.FrameLayout headerFlipperContainer;
  @NonNull
  public final com.elsavo.app.v2.widgets.hpimagetextbanner.HPImageTextBannerWidgetView imageTextBanner;
  @NonNull
  public final android.widget.LinearLayout invalidStateContainer;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView invalidStateCta;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPImageView invalidStateImage;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView invalidStateMessage;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView invalidStateTitle;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listingRv;
  @NonNull
  public final android.widget.ProgressBar loader;
  @NonNull
  public final com.elsavo.app.hpuikit.organism.HPRefreshView refreshView;
  @NonNull
  public final com.google.android.material.card.MaterialCardView searchContainerMcv;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView searchHeaderAction;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView searchHeaderTitle;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView searchIconTv;
  @NonNull
  public final com.elsavo.app.v2.widgets.hpsitewidemessage.HPSiteWideMessageWidgetView siteWideMessage;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView subtitleTv;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPTextView titleTv;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout toolbarCl;
  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView toolbarCta;
  @NonNull
  public final android.widget.LinearLayout topWidgetsContainer;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView topWidgetsRv;
  @NonNull
  public final com.elsavo.app.v2.widgets.HPFloatingWidgetContainer widgetContainer;
  /**
   * Holds a binding, not a view; its views are reached through that binding, including its
   * getRoot.
   */
  @NonNull
  public final ViewHpRetryBinding noResultsLayout;

  /**
   * All bits start set, so both this binding and the contained one count as pending until the
   * first execution.
   */
  private long mDirtyFlags = -1L;

  public HPListingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }

  private HPListingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Allocates one observer slot; onFieldChange below answers false for every slot, so no change
    // reported through it marks this binding dirty.
    super(bindingComponent, root, 1);
    this.backHiv = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1];
    this.bottomBar = (android.view.View) bindings[2];
    this.carouselWidget = (com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetView) bindings[3];
    this.cartContainerMcv = (com.google.android.material.card.MaterialCardView) bindings[4];
    this.cartCountMcv = (com.google.android.material.card.MaterialCardView) bindings[5];
    this.cartCountTv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6];
    this.cartIconHpiv = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[7];
    this.cartOffersCounterTv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8];
    this.cartOffersLlc = (android.widget.LinearLayout) bindings[9];
    this.cartOffersRv = (androidx.recyclerview.widget.RecyclerView) bindings[10];
    this.emptyStateContainer = (android.widget.LinearLayout) bindings[11];
    this.emptyStateCta = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[12];
    this.emptyStateMedia = (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[13];
    this.emptyStateSubtitle = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[14];
    this.emptyStateTitle = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[15];
    this.footerRv = (androidx.recyclerview.widget.RecyclerView) bindings[16];
    this.headerFlipper = (android.widget.ViewFlipper) bindings[17];
    this.headerFlipperContainer = (android.widget.FrameLayout) bindings[18];
    this.imageTextBanner = (com.elsavo.app.v2.widgets.hpimagetextbanner.HPImageTextBannerWidgetView) bindings[19];
    this.invalidStateContainer = (android.widget.LinearLayout) bindings[20];
    this.invalidStateCta = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[21];
    this.invalidStateImage = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[22];
    this.invalidStateMessage = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[23];
    this.invalidStateTitle = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[24];
    this.listingRv = (androidx.recyclerview.widget.RecyclerView) bindings[25];
    this.loader = (android.widget.ProgressBar) bindings[26];
    this.refreshView = (com.elsavo.app.hpuikit.organism.HPRefreshView) bindings[27];
    this.searchContainerMcv = (com.google.android.material.card.MaterialCardView) bindings[28];
    this.searchHeaderAction = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[29];
    this.searchHeaderTitle = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[30];
    this.searchIconTv = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[31];
    this.siteWideMessage = (com.elsavo.app.v2.widgets.hpsitewidemessage.HPSiteWideMessageWidgetView) bindings[32];
    this.subtitleTv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[33];
    this.titleTv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[34];
    this.toolbarCl = (androidx.constraintlayout.widget.ConstraintLayout) bindings[35];
    this.toolbarCta = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[36];
    this.topWidgetsContainer = (android.widget.LinearLayout) bindings[37];
    this.topWidgetsRv = (androidx.recyclerview.widget.RecyclerView) bindings[38];
    this.widgetContainer = (com.elsavo.app.v2.widgets.HPFloatingWidgetContainer) bindings[39];
    // Slot 40 holds the binding that mapBindings created for the include, not a raw view, hence
    // the cast to ViewHpRetryBinding.
    this.noResultsLayout = (ViewHpRetryBinding) bindings[40];
    // Makes this binding the container of noResultsLayout, so that the child's rebind requests go
    // through this binding and the child is executed from executeBindings here.
    setContainedBinding(this.noResultsLayout);
    ((View) bindings[0]).setTag(null);
    // The layout tag on the root was cleared just above; the binding now stores itself on the root
    // so that it can later be found from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2. hasPendingBindings only tests for a nonzero value, so the choice of bit does
      // not change its answer.
      mDirtyFlags = 0x2L;
    }
    // The contained binding is invalidated too, so that a full rebind also refreshes the included
    // layout.
    noResultsLayout.invalidateAll();
    // Scheduled once for both bindings, because the child's own request is routed through this
    // container.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Only this binding's flags are read under the lock; the lock is released before the contained
    // binding is queried.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reached only when this binding is clean, so the result is true if either binding has work
    // pending.
    return noResultsLayout.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id and stores nothing, because no variable exists to receive it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears this binding's flags before the child runs, so a new invalidation made during the
      // child's pass stays recorded.
      mDirtyFlags = 0;
    }
    // Runs the included binding's pending work in the same pass, because as a contained binding it
    // is not scheduled on its own.
    executeBindingsOn(noResultsLayout);
  }

  @NonNull
  public static HPListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HPListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates fragment_hp_listing and lets the data-binding mapper construct this
    // class, which in turn builds the included binding.
    return ViewDataBinding.<HPListingBinding>inflateInternal(inflater, app.R.layout.fragment_hp_listing, root, attachToRoot, component);
  }

  @NonNull
  public static HPListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HPListingBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_hp_listing tree for the mapper to return this class.
    return (HPListingBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.fragment_hp_listing);
  }
}
