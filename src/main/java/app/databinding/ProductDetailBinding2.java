/*
 * Holds the views of the product_detail_2 layout as public final fields, set once by the
 * constructor from forty-nine view arguments. The arguments come in three runs: twenty-six
 * positional views, then eleven named ones, then twelve more named ones. Each named argument goes
 * to the field of the same name; of the positional ones, innerLayout, topDivider and bottomDivider
 * get no field. Callers reach it through the three-argument inflate, which supplies the default
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import resources.LayoutIds;

import androidx.annotation.NonNull;
public abstract class ProductDetailBinding2 extends ViewDataBinding {

    @NonNull
    public final HPImageView deliverChargesHiv;

    @NonNull
    public final HPTextView gstAmountHtv;

    @NonNull
    public final HPTextView gstLabelHtv;

    @NonNull
    public final HPTextView headerNewPriceHtv;

    @NonNull
    public final HPTextView headerOldPriceHtv;

    @NonNull
    public final HPTextView headerTotalItemsHtv;

    @NonNull
    public final HPIconTextView iconPrimary;

    @NonNull
    public final HPIconTextView iconSecondary;

    @NonNull
    public final HPTextView newPriceHtv;

    @NonNull
    public final HPTextView tcsAmountHtv;

    @NonNull
    public final HPImageView tcsHiv;

    @NonNull
    public final HPTextView tcsLabelHtv;

    @NonNull
    public final ConstraintLayout contentCl;

    @NonNull
    public final HPTextView discountAmountHtv;

    @NonNull
    public final HPTextView discountLabelHtv;

    @NonNull
    public final HPIconTextView headerSavingHitv;

    @NonNull
    public final HPTextView headerTotalLabelHtv;

    @NonNull
    public final ConstraintLayout priceBreakupCl;

    @NonNull
    public final HPIconTextView shareIcon;

    @NonNull
    public final ShimmerFrameLayout shimmerSfl;

    @NonNull
    public final HPTextView subtotalAmountHtv;

    @NonNull
    public final HPTextView subtotalLabelHtv;

    @NonNull
    public final HPTextView totalLabelHtv;
   /**
    * The twenty-three fields below take the positional arguments of the same names, but are
    * declared in a different order from the parameters.
    */
   public final HPTextView actionButton;
   public final HPTextView actionSkipLink;
   public final ConstraintLayout actionView;
   public final HPIconTextView colorIndicatorIcon;
   public final HPIconTextView expandIcon;
   public final ShimmerFrameLayout footerShimmer;
   public final HPTextView noteText;
   public final ConstraintLayout parent;
   public final HPTextView priceText;
   public final HPImageView productImage;
   public final HPIconTextView productInfoActionLeftIcon;
   public final HPIconTextView productInfoActionRightIcon;
   public final HPTextView productInfoDescriptionText;
   public final HPTextView productInfoFooterText;
   public final HPTextView productInfoSubtitleText;
   public final HPTextView productInfoText;
   public final HPTextView productMrp;
   public final HPImageView productNameImage;
   public final HPTextView productOffer;
   public final HPTextView quantityLabel;
   public final HPTextView quantityText;
   public final HPTextView unitText;
   public final HPTextView updateTimingText;

   /**
    * Callers must pass the views in exactly this parameter order. The types cannot catch a swap
    * among the many HPTextView and HPIconTextView arguments, and a swapped pair puts each view
    * under the other's field without any error.
    */
   protected ProductDetailBinding2(Object bindingComponent, View root, int localFieldCount, ConstraintLayout actionView, HPImageView productImage, HPIconTextView productInfoActionLeftIcon, HPIconTextView colorIndicatorIcon, HPTextView actionButton, HPTextView actionSkipLink, HPTextView productMrp, HPTextView productInfoText, HPTextView productInfoSubtitleText, HPTextView productInfoDescriptionText, HPIconTextView productInfoActionRightIcon, HPIconTextView expandIcon, HPTextView updateTimingText, HPTextView productInfoFooterText, HPTextView productOffer, ConstraintLayout parent, ConstraintLayout innerLayout, View topDivider, View bottomDivider, ShimmerFrameLayout footerShimmer, HPTextView quantityLabel, HPTextView quantityText, HPTextView priceText, HPImageView productNameImage, HPTextView unitText, HPTextView noteText
            , ConstraintLayout contentCl
            , HPTextView discountAmountHtv
            , HPTextView discountLabelHtv
            , HPIconTextView headerSavingHitv
            , HPTextView headerTotalLabelHtv
            , ConstraintLayout priceBreakupCl
            , HPIconTextView shareIcon
            , ShimmerFrameLayout shimmerSfl
            , HPTextView subtotalAmountHtv
            , HPTextView subtotalLabelHtv
            , HPTextView totalLabelHtv
            , HPImageView deliverChargesHiv
            , HPTextView gstAmountHtv
            , HPTextView gstLabelHtv
            , HPTextView headerNewPriceHtv
            , HPTextView headerOldPriceHtv
            , HPTextView headerTotalItemsHtv
            , HPIconTextView iconPrimary
            , HPIconTextView iconSecondary
            , HPTextView newPriceHtv
            , HPTextView tcsAmountHtv
            , HPImageView tcsHiv
            , HPTextView tcsLabelHtv) {
      // The base constructor runs before any field is assigned, so the fields are null while it
      // runs.
      super(bindingComponent, root, localFieldCount);
        // The named arguments are stored first, then the positional ones; the order of these
        // assignments has no effect, since each writes a different field.
        this.deliverChargesHiv = deliverChargesHiv;
        this.gstAmountHtv = gstAmountHtv;
        this.gstLabelHtv = gstLabelHtv;
        this.headerNewPriceHtv = headerNewPriceHtv;
        this.headerOldPriceHtv = headerOldPriceHtv;
        this.headerTotalItemsHtv = headerTotalItemsHtv;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.newPriceHtv = newPriceHtv;
        this.tcsAmountHtv = tcsAmountHtv;
        this.tcsHiv = tcsHiv;
        this.tcsLabelHtv = tcsLabelHtv;
        this.contentCl = contentCl;
        this.discountAmountHtv = discountAmountHtv;
        this.discountLabelHtv = discountLabelHtv;
        this.headerSavingHitv = headerSavingHitv;
        this.headerTotalLabelHtv = headerTotalLabelHtv;
        this.priceBreakupCl = priceBreakupCl;
        this.shareIcon = shareIcon;
        this.shimmerSfl = shimmerSfl;
        this.subtotalAmountHtv = subtotalAmountHtv;
        this.subtotalLabelHtv = subtotalLabelHtv;
        this.totalLabelHtv = totalLabelHtv;
      // innerLayout, topDivider and bottomDivider are skipped here, so no field exposes them.
      this.actionView = actionView;
      this.productImage = productImage;
      this.productInfoActionLeftIcon = productInfoActionLeftIcon;
      this.colorIndicatorIcon = colorIndicatorIcon;
      this.actionButton = actionButton;
      this.actionSkipLink = actionSkipLink;
      this.productMrp = productMrp;
      this.productInfoText = productInfoText;
      this.productInfoSubtitleText = productInfoSubtitleText;
      this.productInfoDescriptionText = productInfoDescriptionText;
      this.productInfoActionRightIcon = productInfoActionRightIcon;
      this.expandIcon = expandIcon;
      this.updateTimingText = updateTimingText;
      this.productInfoFooterText = productInfoFooterText;
      this.productOffer = productOffer;
      this.parent = parent;
      this.footerShimmer = footerShimmer;
      this.quantityLabel = quantityLabel;
      this.quantityText = quantityText;
      this.priceText = priceText;
      this.productNameImage = productNameImage;
      this.unitText = unitText;
      this.noteText = noteText;
   }

   /**
    * With attachToRoot false, root may be null and only supplies layout parameters; the caller
    * adds the returned root view itself.
    */
   public static ProductDetailBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ProductDetailBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The cast throws ClassCastException if the binding made for product_detail_2 does not
      // extend this type.
      return (ProductDetailBinding2)ViewDataBinding.inflateInternal(inflater, LayoutIds.product_detail_2, root, attachToRoot, component);
   }
}
