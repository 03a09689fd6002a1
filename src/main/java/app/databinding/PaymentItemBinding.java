/*
 * Holds the views of the payment_item layout as public final fields, set once in the constructor,
 * and creates itself through inflate. The three-argument inflate passes the default binding
 * component to the four-argument one. That one inflates LayoutIds.payment_item and casts the
 * library's binding to this type.
 */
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
   /**
    * These ten fields take the positional arguments of the same names. Their declaration order
    * differs from the argument order, so a new view must go into the parameter list at its exact
    * position.
    */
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
    * Fields are filled by position, not by name. imageLayout, orderDetail and orderDetail2 are
    * not stored.
    */
   protected PaymentItemBinding(Object bindingComponent, View root, int localFieldCount, HPImageView image, HPTextView titleText, ConstraintLayout container, ConstraintLayout imageLayout, HPTextView priceText, HPTextView discountText, HPTextView oldPriceText, HPIconTextView favoriteIcon, ZaltaVanStatusView statusView, HPImageItemsView itemsView, HPImageView orderDetail, View orderDetail2, HPTextView footerText
            , HPImageView deliveryHiv
            , HPTextView deliveryItemsHtv
            , HPTextView headerDeliverySlotHtv
            , HPTextView headerHtv
            , HPTextView orderIdHtv
            , HPIconTextView orderOtpHitv
            , ZaltaVanStatusView paymentStatusHppsv) {
      // The base constructor runs first, so no field here is set while it runs.
      super(bindingComponent, root, localFieldCount);
        this.deliveryHiv = deliveryHiv;
        this.deliveryItemsHtv = deliveryItemsHtv;
        this.headerDeliverySlotHtv = headerDeliverySlotHtv;
        this.headerHtv = headerHtv;
        this.orderIdHtv = orderIdHtv;
        this.orderOtpHitv = orderOtpHitv;
        this.paymentStatusHppsv = paymentStatusHppsv;
      this.image = image;
      this.titleText = titleText;
      this.container = container;
      this.priceText = priceText;
      this.discountText = discountText;
      this.oldPriceText = oldPriceText;
      this.favoriteIcon = favoriteIcon;
      this.statusView = statusView;
      this.itemsView = itemsView;
      this.footerText = footerText;
   }

   /**
    * With attachToRoot true the view is added to root; with false, root only supplies layout
    * parameters.
    */
   public static PaymentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static PaymentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The cast throws ClassCastException if the binding built for payment_item is not this type
      // or a subclass.
      return (PaymentItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.payment_item, root, attachToRoot, component);
   }
}
