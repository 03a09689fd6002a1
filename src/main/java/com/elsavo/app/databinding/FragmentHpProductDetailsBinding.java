/*
 * Exposes fifty-two views of the inflated product details layout as final fields and has no
 * variables or expressions to evaluate. The static id table drives mapBindings, which fills an
 * array that the private constructor casts into the fields, with the root in slot 0. Construction
 * then stores the binding on the root and marks it dirty. The library therefore schedules one
 * executeBindings pass, and that pass only clears the flag. Instances come either from the static
 * inflate overloads, which inflate the layout, or from bind, which wraps a view that is already
 * inflated.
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

/**
 * Binding for hp_product_details, the v1 product details screen of HPProductDetailsFragment: no variables; the header with its search and cart, the media pager and thumbnails, the product's price, offers and add-to-cart, the description and the similar products.
 */
public class FragmentHpProductDetailsBinding extends ViewDataBinding {
  /**
   * Null, so mapBindings receives no include table and no nested binding is created for any slot.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array. These slot numbers must agree with the
   * indexes the private constructor reads: nsvRoot is put at 1 and read back as bindings[1].
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots start at 1 because slot 0 holds the root view, and they run without gaps to 52, which
    // is why mapBindings is asked for 53 entries.
    sViewsWithIds.put(app.R.id.nsvRoot, 1);
    sViewsWithIds.put(app.R.id.contentNsv, 2);
    sViewsWithIds.put(app.R.id.viewPagerProductImages, 3);
    sViewsWithIds.put(app.R.id.rvWidget, 4);
    sViewsWithIds.put(app.R.id.contentMcv, 5);
    sViewsWithIds.put(app.R.id.tvOfferNudge, 6);
    sViewsWithIds.put(app.R.id.cvBestSeller, 7);
    sViewsWithIds.put(app.R.id.tvBestSellerTag, 8);
    sViewsWithIds.put(app.R.id.flipperBrand, 9);
    sViewsWithIds.put(app.R.id.ivPdpMode, 10);
    sViewsWithIds.put(app.R.id.tvProductTitle, 11);
    sViewsWithIds.put(app.R.id.cvLaunchingSoon, 12);
    sViewsWithIds.put(app.R.id.ivLaunchingSoon, 13);
    sViewsWithIds.put(app.R.id.tvLaunchingSoonNudge, 14);
    sViewsWithIds.put(app.R.id.tvUnitPrice, 15);
    sViewsWithIds.put(app.R.id.tvAmount, 16);
    sViewsWithIds.put(app.R.id.tvSubHeading, 17);
    sViewsWithIds.put(app.R.id.tvOrderNowAtDiscount, 18);
    sViewsWithIds.put(app.R.id.tvQuantity, 19);
    sViewsWithIds.put(app.R.id.offerContainer, 20);
    sViewsWithIds.put(app.R.id.tvFirstOfferTitle, 21);
    sViewsWithIds.put(app.R.id.tvFirstOfferAddSlab, 22);
    sViewsWithIds.put(app.R.id.tvSecondOfferTitle, 23);
    sViewsWithIds.put(app.R.id.tvSecondOfferAddSlab, 24);
    sViewsWithIds.put(app.R.id.fullGradientView, 25);
    sViewsWithIds.put(app.R.id.cvSyreTraNudge, 26);
    sViewsWithIds.put(app.R.id.syreTraOfferLlc, 27);
    sViewsWithIds.put(app.R.id.tvSyreTraText, 28);
    sViewsWithIds.put(app.R.id.tvSyreTraPlus, 29);
    sViewsWithIds.put(app.R.id.hpRichTextView, 30);
    sViewsWithIds.put(app.R.id.rtvLaunchingSoon, 31);
    sViewsWithIds.put(app.R.id.tvViewSimilar, 32);
    sViewsWithIds.put(app.R.id.cvAddToCartMolecule, 33);
    sViewsWithIds.put(app.R.id.tvMinOrderQty, 34);
    sViewsWithIds.put(app.R.id.clViewDetails, 35);
    sViewsWithIds.put(app.R.id.offerDescriptionHitv, 36);
    sViewsWithIds.put(app.R.id.cvIngredientInfo, 37);
    sViewsWithIds.put(app.R.id.ingredientMediaView, 38);
    sViewsWithIds.put(app.R.id.cvHeroBanner, 39);
    sViewsWithIds.put(app.R.id.ctlDescContainer, 40);
    sViewsWithIds.put(app.R.id.tvTitleDesc, 41);
    sViewsWithIds.put(app.R.id.wvDescription, 42);
    sViewsWithIds.put(app.R.id.rvSimilarProduct, 43);
    // The header views take the last slots, 44 to 52. Their order in this table decides only the
    // array slot, not their place in the layout.
    sViewsWithIds.put(app.R.id.headerContainer, 44);
    sViewsWithIds.put(app.R.id.toolbarCl, 45);
    sViewsWithIds.put(app.R.id.backHiv, 46);
    sViewsWithIds.put(app.R.id.cvSearchBox, 47);
    sViewsWithIds.put(app.R.id.ivSearchScanner, 48);
    sViewsWithIds.put(app.R.id.cvCartAnchorBg, 49);
    sViewsWithIds.put(app.R.id.cartIconHpiv, 50);
    sViewsWithIds.put(app.R.id.cvCartAmount, 51);
    sViewsWithIds.put(app.R.id.tvCartAmount, 52);
  }

  /**
   * Each field below is assigned once in the private constructor from its matching slot. The view
   * under that id in the layout must be of the declared class or a subclass, because the slot is
   * cast to it.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView nsvRoot;

  @NonNull
  public final androidx.core.widget.NestedScrollView contentNsv;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPagerProductImages;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWidget;

  @NonNull
  public final com.google.android.material.card.MaterialCardView contentMcv;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView tvOfferNudge;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cvBestSeller;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView tvBestSellerTag;

  @NonNull
  public final android.widget.ViewFlipper flipperBrand;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPImageView ivPdpMode;

  @NonNull
  public final android.widget.TextView tvProductTitle;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cvLaunchingSoon;

  @NonNull
  public final android.widget.ImageView ivLaunchingSoon;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView tvLaunchingSoonNudge;

  @NonNull
  public final android.widget.TextView tvUnitPrice;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvSubHeading;

  @NonNull
  public final android.widget.TextView tvOrderNowAtDiscount;

  @NonNull
  public final android.widget.TextView tvQuantity;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat offerContainer;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView tvFirstOfferTitle;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView tvFirstOfferAddSlab;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView tvSecondOfferTitle;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView tvSecondOfferAddSlab;

  @NonNull
  public final android.view.View fullGradientView;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView cvSyreTraNudge;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat syreTraOfferLlc;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView tvSyreTraText;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView tvSyreTraPlus;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView hpRichTextView;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView rtvLaunchingSoon;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView tvViewSimilar;

  @NonNull
  public final com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2 cvAddToCartMolecule;

  @NonNull
  public final android.widget.TextView tvMinOrderQty;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clViewDetails;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView offerDescriptionHitv;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cvIngredientInfo;

  @NonNull
  public final com.elsavo.app.hpuikit.organism.HPMediaView ingredientMediaView;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cvHeroBanner;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat ctlDescContainer;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView tvTitleDesc;

  @NonNull
  public final android.webkit.WebView wvDescription;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSimilarProduct;

  @NonNull
  public final android.widget.FrameLayout headerContainer;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat toolbarCl;

  @NonNull
  public final android.widget.ImageView backHiv;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cvSearchBox;

  /**
   * Typed as TextView, so the view with this id must be a TextView or a subclass for the cast at
   * construction to succeed.
   */
  @NonNull
  public final android.widget.TextView ivSearchScanner;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cvCartAnchorBg;

  @NonNull
  public final android.widget.ImageView cartIconHpiv;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cvCartAmount;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPIconTextView tvCartAmount;

  /**
   * Bit set of pending rebinds. -1L sets every bit, so hasPendingBindings is true from
   * construction until executeBindings writes 0. Bit 0x1 is the only one invalidateAll sets.
   */
  private long mDirtyFlags = -1L;

  /**
   * Entry used for an already inflated root. mapBindings gathers the root and each view whose id
   * is in sViewsWithIds into a 53-slot array, which the private constructor consumes.
   */
  public FragmentHpProductDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
  }

  /**
   * Casts each slot to its field type. A view of a different class under one of the listed ids
   * throws ClassCastException here.
   */
  private FragmentHpProductDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells the base class there are no observable fields to track, which matches
    // onFieldChange never reacting.
    super(bindingComponent, root, 0);
    this.nsvRoot = (androidx.core.widget.NestedScrollView) bindings[1];
    this.contentNsv = (androidx.core.widget.NestedScrollView) bindings[2];
    this.viewPagerProductImages = (androidx.viewpager2.widget.ViewPager2) bindings[3];
    this.rvWidget = (androidx.recyclerview.widget.RecyclerView) bindings[4];
    this.contentMcv = (com.google.android.material.card.MaterialCardView) bindings[5];
    this.tvOfferNudge = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6];
    this.cvBestSeller = (com.google.android.material.card.MaterialCardView) bindings[7];
    this.tvBestSellerTag = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8];
    this.flipperBrand = (android.widget.ViewFlipper) bindings[9];
    this.ivPdpMode = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[10];
    this.tvProductTitle = (android.widget.TextView) bindings[11];
    this.cvLaunchingSoon = (com.google.android.material.card.MaterialCardView) bindings[12];
    this.ivLaunchingSoon = (android.widget.ImageView) bindings[13];
    this.tvLaunchingSoonNudge = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[14];
    this.tvUnitPrice = (android.widget.TextView) bindings[15];
    this.tvAmount = (android.widget.TextView) bindings[16];
    this.tvSubHeading = (android.widget.TextView) bindings[17];
    this.tvOrderNowAtDiscount = (android.widget.TextView) bindings[18];
    this.tvQuantity = (android.widget.TextView) bindings[19];
    this.offerContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[20];
    this.tvFirstOfferTitle = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[21];
    this.tvFirstOfferAddSlab = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[22];
    this.tvSecondOfferTitle = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[23];
    this.tvSecondOfferAddSlab = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[24];
    this.fullGradientView = (android.view.View) bindings[25];
    this.cvSyreTraNudge = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[26];
    this.syreTraOfferLlc = (androidx.appcompat.widget.LinearLayoutCompat) bindings[27];
    this.tvSyreTraText = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[28];
    this.tvSyreTraPlus = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[29];
    this.hpRichTextView = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[30];
    this.rtvLaunchingSoon = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[31];
    this.tvViewSimilar = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[32];
    this.cvAddToCartMolecule = (com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2) bindings[33];
    this.tvMinOrderQty = (android.widget.TextView) bindings[34];
    this.clViewDetails = (androidx.constraintlayout.widget.ConstraintLayout) bindings[35];
    this.offerDescriptionHitv = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[36];
    this.cvIngredientInfo = (com.google.android.material.card.MaterialCardView) bindings[37];
    this.ingredientMediaView = (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[38];
    this.cvHeroBanner = (com.google.android.material.card.MaterialCardView) bindings[39];
    this.ctlDescContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[40];
    this.tvTitleDesc = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[41];
    this.wvDescription = (android.webkit.WebView) bindings[42];
    this.rvSimilarProduct = (androidx.recyclerview.widget.RecyclerView) bindings[43];
    this.headerContainer = (android.widget.FrameLayout) bindings[44];
    this.toolbarCl = (androidx.appcompat.widget.LinearLayoutCompat) bindings[45];
    this.backHiv = (android.widget.ImageView) bindings[46];
    this.cvSearchBox = (com.google.android.material.card.MaterialCardView) bindings[47];
    this.ivSearchScanner = (android.widget.TextView) bindings[48];
    this.cvCartAnchorBg = (com.google.android.material.card.MaterialCardView) bindings[49];
    this.cartIconHpiv = (android.widget.ImageView) bindings[50];
    this.cvCartAmount = (com.google.android.material.card.MaterialCardView) bindings[51];
    this.tvCartAmount = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[52];
    ((View) bindings[0]).setTag(null);
    // The root's own tag is cleared just above. setRootTag then stores this binding on the root,
    // so DataBindingUtil.getBinding on that view returns this instance.
    setRootTag(root);
    // Schedules the first pass. There is nothing to bind, but executeBindings must run once to
    // clear the flags before hasPendingBindings turns false.
    invalidateAll();
  }

  /**
   * The single dirty bit is written under the lock before requestRebind, so the scheduled pass
   * finds work pending. The lock also keeps this write apart from executeBindings resetting the
   * flags.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True after construction or invalidateAll, until executeBindings resets the flags to 0.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * No variables are defined for this binding. Every id returns true, nothing is stored and no
   * rebind is requested.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  /**
   * No observable fields are registered, since the super call passed 0, so a change notification
   * never triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * With no expressions to evaluate, the pass only clears the dirty flags, which makes
   * hasPendingBindings return false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Uses DataBindingUtil's default component and passes attachToRoot through unchanged. With true,
   * the inflated view is added to root.
   */
  @NonNull
  public static FragmentHpProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component arrives typed as Object and is handed to inflateInternal. That call inflates
   * hp_product_details through the data binding library and returns the binding it built for that
   * layout.
   */
  @NonNull
  public static FragmentHpProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHpProductDetailsBinding>inflateInternal(inflater, app.R.layout.hp_product_details, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so no layout params from a container are applied and the caller
   * attaches the root itself.
   */
  @NonNull
  public static FragmentHpProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands the view to the library's binder together with this layout's id and casts the result to
   * this class. The view must already have been inflated from hp_product_details.
   */
  @NonNull
  public static FragmentHpProductDetailsBinding bind(@NonNull View view) {
    return (FragmentHpProductDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.hp_product_details);
  }
}
