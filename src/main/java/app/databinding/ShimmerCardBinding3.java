/*
 * Inflates the shimmer card layout and exposes its views as final fields in two sets:
 * product-related @NonNull views and a second set of layout, icon and text views. A subclass
 * resolves every view and passes it to one long positional constructor. Several arguments are
 * stored under different field names. The inflate overloads pick a binding component and delegate
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPStepperView;

import res.LayoutIds;

import androidx.annotation.NonNull;
public abstract class ShimmerCardBinding3 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout bestSellerCl;

    @NonNull
    public final ConstraintLayout clickView;

    @NonNull
    public final HPIconTextView deliveryHitv;

    @NonNull
    public final ConstraintLayout ftbBackgroundView;

    /**
     * hpProductImageUrl is typed as HPTextView, so only text view methods are available on it
     * without a cast.
     */
    @NonNull
    public final HPTextView hpProductImageUrl;

    @NonNull
    public final HPTextView hpProductName;

    @NonNull
    public final HPIconTextView hpProductNotifyMe;

    @NonNull
    public final HPIconTextView hpProductOfferTag;

    @NonNull
    public final HPTextView hpProductPrice;

    @NonNull
    public final HPTextView hpProductQuantity;

    @NonNull
    public final HPTextView hpProductTitle;

    @NonNull
    public final HPIconTextView ivSimilarItemCTA;

    @NonNull
    public final LinearLayout layoutListingProductOfferV2;

    @NonNull
    public final LinearLayout layoutListingProductOfferV2Tags;

    @NonNull
    public final HorizontalScrollView offerHsv;

    @NonNull
    public final HPTextView oldUnitPriceHtv;

    @NonNull
    public final HPTextView priceValueHtv;

    @NonNull
    public final HPImageView productHiv;

    @NonNull
    public final Group quantityViewGp;

    @NonNull
    public final HPTextView tvErrorMessage;

    @NonNull
    public final ConstraintLayout contentCl;

    @NonNull
    public final HPIconTextView hpProductUnderstock;

    @NonNull
    public final ConstraintLayout outOfStockCl;

    /**
     * shimmerSfl and shimmerLayout are separate ShimmerFrameLayout fields from separate arguments,
     * so starting or stopping one does not affect the other.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerSfl;
  public final ConstraintLayout rootLayout;

  public final HPIconTextView backIcon;

  public final LinearLayout contentLayout;

  /**
   * firstDivider is filled from the cardDivider argument, and secondDivider from headerDivider.
   */
  public final View firstDivider;

  public final ConstraintLayout cardLayout;

  public final HPIconTextView closeIcon;

  public final HPTextView titleText;

  public final View secondDivider;

  public final HPTextView subtitleText;

  public final HPIconTextView actionIcon;

  public final HorizontalScrollView scrollView;

  public final LinearLayout footerLayout;

  public final HPTextView priceText;

  /**
   * bottomLayout is filled from the argument named headerLayout, so code that looks for a header
   * view should use this field.
   */
  public final ConstraintLayout bottomLayout;

  public final HPIconTextView trailingIcon;

  /**
   * textOne through textFive and image come from the status arguments: statusPrimary,
   * statusSecondary, statusIcon, statusTertiary, statusQuaternary and statusPillText, in that
   * order.
   */
  public final HPTextView textOne;

  public final HPTextView textTwo;

  public final HPImageView image;

  public final HPTextView textThree;

  public final HPTextView textFour;

  public final HPTextView textFive;

  public final Group groupItems;

  public final ShimmerFrameLayout shimmerLayout;

  public final HPStepperView stepper;

  public final HPIconTextView lastIcon;

  /**
   * Order is everything here. Many arguments share a type: HPTextView, HPIconTextView,
   * ConstraintLayout, View and ShimmerFrameLayout. Swapping any two of the same type still
   * compiles but silently binds each field to the other view. The constructor also accepts views
   * it does not store, so the argument count is larger than the field count.
   */
  protected ShimmerCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, HPIconTextView backIcon, View innerDividerTop, Barrier bottomTagsBarrier,
      LinearLayout contentLayout, View cardDivider, ConstraintLayout cardLayout,
      MaterialCardView cardBackground, HPIconTextView closeIcon, HPTextView titleText,
      View headerDivider, HPTextView subtitleText, HPIconTextView actionIcon,
      HorizontalScrollView scrollView, LinearLayout footerLayout, HPTextView priceText,
      ConstraintLayout headerLayout, HPIconTextView trailingIcon, HPTextView statusPrimary,
      HPTextView statusSecondary, HPImageView statusIcon, HPTextView statusTertiary,
      HPTextView statusQuaternary, HPTextView statusPillText, Barrier statusBarrier,
      Group groupItems, ShimmerFrameLayout shimmerLayout, Space tagsSpacer,
      HPStepperView stepper, Barrier footerBarrier, ConstraintLayout footerBottomLayout,
      HPIconTextView lastIcon
            , ConstraintLayout contentCl
            , HPIconTextView hpProductUnderstock
            , ConstraintLayout outOfStockCl
            , ShimmerFrameLayout shimmerSfl
            , ConstraintLayout bestSellerCl
            , ConstraintLayout clickView
            , HPIconTextView deliveryHitv
            , ConstraintLayout ftbBackgroundView
            , HPTextView hpProductImageUrl
            , HPTextView hpProductName
            , HPIconTextView hpProductNotifyMe
            , HPIconTextView hpProductOfferTag
            , HPTextView hpProductPrice
            , HPTextView hpProductQuantity
            , HPTextView hpProductTitle
            , HPIconTextView ivSimilarItemCTA
            , LinearLayout layoutListingProductOfferV2
            , LinearLayout layoutListingProductOfferV2Tags
            , HorizontalScrollView offerHsv
            , HPTextView oldUnitPriceHtv
            , HPTextView priceValueHtv
            , HPImageView productHiv
            , Group quantityViewGp
            , HPTextView tvErrorMessage) {
    // ViewDataBinding receives the component, root and observed field count before any field is
    // written.
    super(_bindingComponent, _root, _localFieldCount);
        // Each final field is assigned once here. Grouping the @NonNull assignments first does not
        // change the result, since no assignment reads another field.
        this.bestSellerCl = bestSellerCl;
        this.clickView = clickView;
        this.deliveryHitv = deliveryHitv;
        this.ftbBackgroundView = ftbBackgroundView;
        this.hpProductImageUrl = hpProductImageUrl;
        this.hpProductName = hpProductName;
        this.hpProductNotifyMe = hpProductNotifyMe;
        this.hpProductOfferTag = hpProductOfferTag;
        this.hpProductPrice = hpProductPrice;
        this.hpProductQuantity = hpProductQuantity;
        this.hpProductTitle = hpProductTitle;
        this.ivSimilarItemCTA = ivSimilarItemCTA;
        this.layoutListingProductOfferV2 = layoutListingProductOfferV2;
        this.layoutListingProductOfferV2Tags = layoutListingProductOfferV2Tags;
        this.offerHsv = offerHsv;
        this.oldUnitPriceHtv = oldUnitPriceHtv;
        this.priceValueHtv = priceValueHtv;
        this.productHiv = productHiv;
        this.quantityViewGp = quantityViewGp;
        this.tvErrorMessage = tvErrorMessage;
        this.contentCl = contentCl;
        this.hpProductUnderstock = hpProductUnderstock;
        this.outOfStockCl = outOfStockCl;
        this.shimmerSfl = shimmerSfl;
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.contentLayout = contentLayout;
    // Here and below, the field name differs from the argument name, so the mapping must be kept
    // in step with the argument list if either changes.
    this.firstDivider = cardDivider;
    this.cardLayout = cardLayout;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.secondDivider = headerDivider;
    this.subtitleText = subtitleText;
    this.actionIcon = actionIcon;
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
    this.priceText = priceText;
    this.bottomLayout = headerLayout;
    this.trailingIcon = trailingIcon;
    this.textOne = statusPrimary;
    this.textTwo = statusSecondary;
    this.image = statusIcon;
    this.textThree = statusTertiary;
    this.textFour = statusQuaternary;
    this.textFive = statusPillText;
    this.groupItems = groupItems;
    this.shimmerLayout = shimmerLayout;
    this.stepper = stepper;
    this.lastIcon = lastIcon;
  }

  public static ShimmerCardBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShimmerCardBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates LayoutIds.shimmerCard under root, attaches it when attachToRoot is true, and
    // returns the binding built for that layout.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.shimmerCard, root, attachToRoot, component);
  }
}
