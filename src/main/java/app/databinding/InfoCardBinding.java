/*
 * Abstract data-binding base for a cart and checkout info card. Its constructor only hands the
 * binding component, root view and local field count to ViewDataBinding, and it exposes no view
 * fields of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class InfoCardBinding extends ViewDataBinding {
  protected InfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView detailCard, MaterialCardView cartCard, TextView cartTitle, TextView checkoutTitle,
      HPTextView cartOrdersCount, HPTextView cartItemsCount, HPTextView cartProductsCount,
      HPTextView cartTotalPrice, TextView cartPickAddress, TextView checkoutPickAddress,
      HPTextView checkoutOrdersCount, HPTextView checkoutItemsCount,
      HPTextView checkoutProductsCount, HPTextView checkoutTotalPrice,
      HPTextView cartDeliveryAddress) {
    // Only these three values reach the superclass, which uses them to set up its root and field
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
