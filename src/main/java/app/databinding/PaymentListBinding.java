/*
 * Holds the views of the payment_list layout under ten fields, three of which repeat views another
 * field already holds. It also inflates that layout through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.ZaltaVanStatusView;

import resources.LayoutIds;

public abstract class PaymentListBinding extends ViewDataBinding {
   public final HPIconTextView icon;
   public final HPImageView image;
   public final HPTextView footerText;
   public final RecyclerView recyclerView;
   public final HPTextView subtitleText;
   public final HPTextView titleText;
   public final ZaltaVanStatusView statusView;
   // The names DeliveryDetailFragment reads: the toolbar header, the order number and the payment status.
   public final HPTextView headerTextHptv;
   public final HPTextView subHeaderTextHptv;
   public final ZaltaVanStatusView paymentStatusHppsv;

   /**
    * Arguments map by position: the image goes to image, the RecyclerView to recyclerView, the
    * first text view to titleText and the icon to icon; orderDetail is not stored. innerContainer,
    * summaryItemTitle and the status view each fill two fields. So subtitleText and
    * headerTextHptv, footerText and subHeaderTextHptv, and statusView and paymentStatusHppsv each
    * point to one view, and a change made through one field shows through the other.
    */
   protected PaymentListBinding(Object bindingComponent, View root, int localFieldCount, HPImageView txtError, RecyclerView imageLayout, HPTextView id, HPTextView innerContainer, HPIconTextView AtomIconTextView, ZaltaVanStatusView AtomConstraintTextView, View orderDetail, HPTextView summaryItemTitle) {
      super(bindingComponent, root, localFieldCount);
      this.image = txtError;
      this.recyclerView = imageLayout;
      this.titleText = id;
      this.subtitleText = innerContainer;
      this.icon = AtomIconTextView;
      this.statusView = AtomConstraintTextView;
      this.footerText = summaryItemTitle;
      this.headerTextHptv = innerContainer;
      this.subHeaderTextHptv = summaryItemTitle;
      this.paymentStatusHppsv = AtomConstraintTextView;
   }

   public static PaymentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static PaymentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // Throws ClassCastException if the binding created for payment_list is not of this type.
      return (PaymentListBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.payment_list, root, attachToRoot, component);
   }
}
