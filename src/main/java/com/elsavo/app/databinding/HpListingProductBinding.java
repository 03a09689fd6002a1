/*
 * Gives typed access to the 56 id'd views of the hp_listing_product layout. The views are of
 * several types: HPTextView, HPIconTextView, HPImageView, HPMediaView and HPStepperView, plus
 * StaticTextView, FeedbackRatingBar, LinearLayoutCompat and a platform ViewFlipper. The public
 * constructor lets mapBindings collect the views into a 57-slot array keyed by sViewsWithIds, and
 * the private constructor casts every slot into its final field. With no variables, it keeps one
 * dirty flag: invalidateAll sets it and executeBindings clears it without writing any view.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPStepperView;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar;
/**
 * Binding for hp_listing_product: no variables; the views that HPListingProductWidgetView reads.
 */
public class HpListingProductBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids are numbered 1 to 56 in alphabetical order of their names, leaving 0 for the root.
    // Inserting an id shifts every later slot, so this map and the constructor's indices must
    // change together. For example, rootContainer is 38 here and is read from bindings[38].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.adText, 1);
    sViewsWithIds.put(app.R.id.attributesContainer, 2);
    sViewsWithIds.put(app.R.id.bestSellerCl, 3);
    sViewsWithIds.put(app.R.id.bestSellerTagImage, 4);
    sViewsWithIds.put(app.R.id.bestSellerText, 5);
    sViewsWithIds.put(app.R.id.bottomSeparator, 6);
    sViewsWithIds.put(app.R.id.cardHeaderImage, 7);
    sViewsWithIds.put(app.R.id.cardHeaderText, 8);
    sViewsWithIds.put(app.R.id.clBottomView, 9);
    sViewsWithIds.put(app.R.id.clickView, 10);
    sViewsWithIds.put(app.R.id.compositeCtaHitv, 11);
    sViewsWithIds.put(app.R.id.contentMiddleContainer, 12);
    sViewsWithIds.put(app.R.id.customiseCta, 13);
    sViewsWithIds.put(app.R.id.firstOfferCta, 14);
    sViewsWithIds.put(app.R.id.firstOfferText, 15);
    sViewsWithIds.put(app.R.id.ingredientMediaView, 16);
    sViewsWithIds.put(app.R.id.loadingView, 17);
    sViewsWithIds.put(app.R.id.minQuantityText, 18);
    sViewsWithIds.put(app.R.id.modeIconImage, 19);
    sViewsWithIds.put(app.R.id.offerContainer, 20);
    sViewsWithIds.put(app.R.id.offerDescriptionHitv, 21);
    sViewsWithIds.put(app.R.id.offerDivider, 22);
    sViewsWithIds.put(app.R.id.offerExclusionText, 23);
    sViewsWithIds.put(app.R.id.offerTagText, 24);
    sViewsWithIds.put(app.R.id.orderSchedulingIcon, 25);
    sViewsWithIds.put(app.R.id.originalPriceText, 26);
    sViewsWithIds.put(app.R.id.parentCl, 27);
    sViewsWithIds.put(app.R.id.perUnitPriceText, 28);
    sViewsWithIds.put(app.R.id.priceText, 29);
    sViewsWithIds.put(app.R.id.productHiv, 30);
    sViewsWithIds.put(app.R.id.productNameText, 31);
    sViewsWithIds.put(app.R.id.quantityText, 32);
    sViewsWithIds.put(app.R.id.ratingBar, 33);
    sViewsWithIds.put(app.R.id.ratingCountText, 34);
    sViewsWithIds.put(app.R.id.ratingSubtitleText, 35);
    sViewsWithIds.put(app.R.id.ratingText, 36);
    sViewsWithIds.put(app.R.id.ratingTitleText, 37);
    sViewsWithIds.put(app.R.id.rootContainer, 38);
    sViewsWithIds.put(app.R.id.secondOfferCta, 39);
    sViewsWithIds.put(app.R.id.secondOfferText, 40);
    sViewsWithIds.put(app.R.id.stepper, 41);
    sViewsWithIds.put(app.R.id.syreTraCta, 42);
    sViewsWithIds.put(app.R.id.syreTraOfferLlc, 43);
    sViewsWithIds.put(app.R.id.syreTraOfferText, 44);
    sViewsWithIds.put(app.R.id.syreTraTitle, 45);
    sViewsWithIds.put(app.R.id.textFlipper, 46);
    sViewsWithIds.put(app.R.id.tooltipArrow, 47);
    sViewsWithIds.put(app.R.id.tooltipCloseIcon, 48);
    sViewsWithIds.put(app.R.id.tooltipContainerCl, 49);
    sViewsWithIds.put(app.R.id.tooltipTitle, 50);
    sViewsWithIds.put(app.R.id.topNudgeContainer, 51);
    sViewsWithIds.put(app.R.id.topNudgeEndIcon, 52);
    sViewsWithIds.put(app.R.id.topNudgeIcon, 53);
    sViewsWithIds.put(app.R.id.topNudgeSpacer, 54);
    sViewsWithIds.put(app.R.id.topNudgeText, 55);
    sViewsWithIds.put(app.R.id.viewSimilarCta, 56);
  }

  /**
   * The ad, price, per-unit price, quantity and rating texts are StaticTextView. The other text
   * fields are HPTextView or HPIconTextView.
   */
  @NonNull
  public final StaticTextView adText;
  /**
   * One of eleven ConstraintLayout fields; this class only holds the reference and never changes
   * their children.
   */
  @NonNull
  public final ConstraintLayout attributesContainer;
  @NonNull
  public final ConstraintLayout bestSellerCl;
  @NonNull
  public final HPImageView bestSellerTagImage;
  @NonNull
  public final HPIconTextView bestSellerText;
  /**
   * bottomSeparator, offerDivider, tooltipArrow and topNudgeSpacer are plain View fields, so only
   * View methods are available on them without a cast.
   */
  @NonNull
  public final View bottomSeparator;
  @NonNull
  public final HPImageView cardHeaderImage;
  @NonNull
  public final HPIconTextView cardHeaderText;
  @NonNull
  public final ConstraintLayout clBottomView;
  @NonNull
  public final ConstraintLayout clickView;
  @NonNull
  public final HPIconTextView compositeCtaHitv;
  @NonNull
  public final ConstraintLayout contentMiddleContainer;
  @NonNull
  public final HPIconTextView customiseCta;
  @NonNull
  public final HPIconTextView firstOfferCta;
  @NonNull
  public final HPIconTextView firstOfferText;
  @NonNull
  public final HPMediaView ingredientMediaView;
  /**
   * Only a ConstraintLayout reference; unlike the cart item layout, there is no included loader
   * binding here.
   */
  @NonNull
  public final ConstraintLayout loadingView;
  @NonNull
  public final HPTextView minQuantityText;
  @NonNull
  public final HPImageView modeIconImage;
  @NonNull
  public final ConstraintLayout offerContainer;
  @NonNull
  public final HPIconTextView offerDescriptionHitv;
  @NonNull
  public final View offerDivider;
  @NonNull
  public final HPIconTextView offerExclusionText;
  @NonNull
  public final HPIconTextView offerTagText;
  @NonNull
  public final HPIconTextView orderSchedulingIcon;
  @NonNull
  public final HPTextView originalPriceText;
  @NonNull
  public final ConstraintLayout parentCl;
  @NonNull
  public final StaticTextView perUnitPriceText;
  @NonNull
  public final StaticTextView priceText;
  @NonNull
  public final HPImageView productHiv;
  @NonNull
  public final HPTextView productNameText;
  @NonNull
  public final StaticTextView quantityText;
  /**
   * Read from slot 33. The rating texts after it, ratingCountText at 34 through ratingTitleText at
   * 37, are all StaticTextView.
   */
  @NonNull
  public final FeedbackRatingBar ratingBar;
  @NonNull
  public final StaticTextView ratingCountText;
  @NonNull
  public final StaticTextView ratingSubtitleText;
  @NonNull
  public final StaticTextView ratingText;
  @NonNull
  public final StaticTextView ratingTitleText;
  @NonNull
  public final ConstraintLayout rootContainer;
  @NonNull
  public final HPIconTextView secondOfferCta;
  @NonNull
  public final HPIconTextView secondOfferText;
  /**
   * The same HPStepperView type that the cart item binding exposes as stepperView.
   */
  @NonNull
  public final HPStepperView stepper;
  @NonNull
  public final HPIconTextView syreTraCta;
  /**
   * The only LinearLayoutCompat, in slot 43, between syreTraCta at 42 and syreTraOfferText at 44.
   */
  @NonNull
  public final LinearLayoutCompat syreTraOfferLlc;
  @NonNull
  public final HPIconTextView syreTraOfferText;
  @NonNull
  public final HPIconTextView syreTraTitle;
  /**
   * Written as the full platform class name because ViewFlipper is not imported.
   */
  @NonNull
  public final android.widget.ViewFlipper textFlipper;
  @NonNull
  public final View tooltipArrow;
  @NonNull
  public final HPIconTextView tooltipCloseIcon;
  @NonNull
  public final ConstraintLayout tooltipContainerCl;
  @NonNull
  public final HPTextView tooltipTitle;
  @NonNull
  public final ConstraintLayout topNudgeContainer;
  @NonNull
  public final HPImageView topNudgeEndIcon;
  @NonNull
  public final HPImageView topNudgeIcon;
  @NonNull
  public final View topNudgeSpacer;
  @NonNull
  public final HPIconTextView topNudgeText;
  @NonNull
  public final HPIconTextView viewSimilarCta;

  /**
   * Non-zero at start so a fresh binding counts as pending; invalidateAll narrows it to 0x1 and
   * executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1L;

  public HpListingProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 57 slots: the root at 0 plus the 56 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
  }

  private HpListingProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Casts run in slot order. The first mismatch between a field's type and the layout's view
    // class throws ClassCastException, and no binding is returned.
    this.adText = (StaticTextView) bindings[1];
    this.attributesContainer = (ConstraintLayout) bindings[2];
    this.bestSellerCl = (ConstraintLayout) bindings[3];
    this.bestSellerTagImage = (HPImageView) bindings[4];
    this.bestSellerText = (HPIconTextView) bindings[5];
    this.bottomSeparator = (View) bindings[6];
    this.cardHeaderImage = (HPImageView) bindings[7];
    this.cardHeaderText = (HPIconTextView) bindings[8];
    this.clBottomView = (ConstraintLayout) bindings[9];
    this.clickView = (ConstraintLayout) bindings[10];
    this.compositeCtaHitv = (HPIconTextView) bindings[11];
    this.contentMiddleContainer = (ConstraintLayout) bindings[12];
    this.customiseCta = (HPIconTextView) bindings[13];
    this.firstOfferCta = (HPIconTextView) bindings[14];
    this.firstOfferText = (HPIconTextView) bindings[15];
    this.ingredientMediaView = (HPMediaView) bindings[16];
    this.loadingView = (ConstraintLayout) bindings[17];
    this.minQuantityText = (HPTextView) bindings[18];
    this.modeIconImage = (HPImageView) bindings[19];
    this.offerContainer = (ConstraintLayout) bindings[20];
    this.offerDescriptionHitv = (HPIconTextView) bindings[21];
    this.offerDivider = (View) bindings[22];
    this.offerExclusionText = (HPIconTextView) bindings[23];
    this.offerTagText = (HPIconTextView) bindings[24];
    this.orderSchedulingIcon = (HPIconTextView) bindings[25];
    this.originalPriceText = (HPTextView) bindings[26];
    this.parentCl = (ConstraintLayout) bindings[27];
    this.perUnitPriceText = (StaticTextView) bindings[28];
    this.priceText = (StaticTextView) bindings[29];
    this.productHiv = (HPImageView) bindings[30];
    this.productNameText = (HPTextView) bindings[31];
    this.quantityText = (StaticTextView) bindings[32];
    // Slot 33 must hold a FeedbackRatingBar; any other rating view class fails here.
    this.ratingBar = (FeedbackRatingBar) bindings[33];
    this.ratingCountText = (StaticTextView) bindings[34];
    this.ratingSubtitleText = (StaticTextView) bindings[35];
    this.ratingText = (StaticTextView) bindings[36];
    this.ratingTitleText = (StaticTextView) bindings[37];
    this.rootContainer = (ConstraintLayout) bindings[38];
    this.secondOfferCta = (HPIconTextView) bindings[39];
    this.secondOfferText = (HPIconTextView) bindings[40];
    this.stepper = (HPStepperView) bindings[41];
    this.syreTraCta = (HPIconTextView) bindings[42];
    this.syreTraOfferLlc = (LinearLayoutCompat) bindings[43];
    this.syreTraOfferText = (HPIconTextView) bindings[44];
    this.syreTraTitle = (HPIconTextView) bindings[45];
    this.textFlipper = (android.widget.ViewFlipper) bindings[46];
    this.tooltipArrow = (View) bindings[47];
    this.tooltipCloseIcon = (HPIconTextView) bindings[48];
    this.tooltipContainerCl = (ConstraintLayout) bindings[49];
    this.tooltipTitle = (HPTextView) bindings[50];
    this.topNudgeContainer = (ConstraintLayout) bindings[51];
    this.topNudgeEndIcon = (HPImageView) bindings[52];
    this.topNudgeIcon = (HPImageView) bindings[53];
    this.topNudgeSpacer = (View) bindings[54];
    this.topNudgeText = (HPIconTextView) bindings[55];
    // Slot 56 is the last id slot, so the 57-slot array has no unused entry.
    this.viewSimilarCta = (HPIconTextView) bindings[56];
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root after its tag is cleared, so bind on the same view returns
    // this instance.
    setRootTag(root);
    // Sets the flag to 0x1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id and stores nothing, since no view reads a variable.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // super was given 0 observed fields, so no field change ever reaches here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass; none of the 56 views is written.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static HpListingProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HpListingProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates hp_listing_product through the data binding library, adding the root to root only
    // when attachToRoot is true.
    return ViewDataBinding.<HpListingProductBinding>inflateInternal(inflater, app.R.layout.hp_listing_product, root, attachToRoot, component);
  }

  @NonNull
  public static HpListingProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params; the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpListingProductBinding bind(@NonNull View view) {
    // The view must be the root of an hp_listing_product inflation, or the cast fails.
    return (HpListingProductBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.hp_listing_product);
  }
}
