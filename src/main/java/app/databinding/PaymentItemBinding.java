package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.ZaltaVanStatusView;
import com.elsavo.app.hpuikit.organism.HPImageItemsView;

import resources.LayoutIds;

import androidx.annotation.NonNull;
/**
 * Base binding for payment_item, exposing ten of the thirteen views passed in.
 */
public abstract class PaymentItemBinding extends ViewDataBinding {

    @NonNull
    public final HPImageView deliveryHiv;

    @NonNull
    public final HPTextView deliveryItemsHtv;

    @NonNull
    public final HPTextView headerDeliverySlotHtv;

    @NonNull
    public final HPTextView headerHtv;

    @NonNull
    public final HPTextView orderIdHtv;

    @NonNull
    public final HPIconTextView orderOtpHitv;

    @NonNull
    public final ZaltaVanStatusView paymentStatusHppsv;
   public final HPTextView discountText;
   public final HPIconTextView favoriteIcon;
   public final HPTextView footerText;
   public final ConstraintLayout container;
   public final HPImageItemsView itemsView;
   public final HPTextView oldPriceText;
   public final HPTextView priceText;
   public final HPImageView image;
   public final ZaltaVanStatusView statusView;
   public final HPTextView titleText;

   /**
    * Fields are filled by position, not by name. txtError becomes image, discount becomes
    * titleText, id becomes container, AtomConstraintTextView becomes priceText and container
    * becomes discountText. innerContainer becomes oldPriceText, AtomTextView becomes statusView
    * and summaryItemTitle becomes footerText.
    */
   protected PaymentItemBinding(Object bindingComponent, View root, int localFieldCount, HPImageView txtError, HPTextView discount, ConstraintLayout id, ConstraintLayout imageLayout, HPTextView AtomConstraintTextView, HPTextView container, HPTextView innerContainer, HPIconTextView AtomIconTextView, ZaltaVanStatusView AtomTextView, HPImageItemsView newMainContainer, HPImageView orderDetail, View orderDetail2, HPTextView summaryItemTitle
            , HPImageView deliveryHiv
            , HPTextView deliveryItemsHtv
            , HPTextView headerDeliverySlotHtv
            , HPTextView headerHtv
            , HPTextView orderIdHtv
            , HPIconTextView orderOtpHitv
            , ZaltaVanStatusView paymentStatusHppsv) {
      super(bindingComponent, root, localFieldCount);
        this.deliveryHiv = deliveryHiv;
        this.deliveryItemsHtv = deliveryItemsHtv;
        this.headerDeliverySlotHtv = headerDeliverySlotHtv;
        this.headerHtv = headerHtv;
        this.orderIdHtv = orderIdHtv;
        this.orderOtpHitv = orderOtpHitv;
        this.paymentStatusHppsv = paymentStatusHppsv;
      this.image = txtError;
      this.titleText = discount;
      this.container = id;
      this.priceText = AtomConstraintTextView;
      this.discountText = container;
      this.oldPriceText = innerContainer;
      this.favoriteIcon = AtomIconTextView;
      this.statusView = AtomTextView;
      this.itemsView = newMainContainer;
      this.footerText = summaryItemTitle;
   }

   public static PaymentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static PaymentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The cast holds only if payment_item binds to a subclass of this type.
      return (PaymentItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.payment_item, root, attachToRoot, component);
   }
}
