/*
 * Binds a product card layout whose constructor receives card, price, rating, quantity, tag and
 * stepper views, of which only the CardView is stored as a field. It has no inflate method, so
 * instances come from a subclass calling the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPStepperView;

public abstract class ProductCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * cardView is the fourth argument, after contentLayout, ratingIcon and image; a caller that
   * shifts the order gets a compile error only where the types differ.
   */
  protected ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, HPTextView ratingIcon, HPImageView image,
      CardView cardView, HPImageView cornerOffer, HPTextView tagView, HPIconTextView favIcon,
      HPTextView titleLabel, HPTextView titleView, HPTextView quantityIcon, HPTextView currentPriceView,
      HPTextView descriptionView, HPTextView originalPriceView, HPImageView ratingIconView,
      HPTextView quantityView, HPTextView ratingView, HPTextView priceDescriptionView,
      Group priceGroup, HPStepperView counterView, HPTextView priceLabel, HPTextView priceView,
      HPTextView priceTagView, ConstraintLayout priceLayout, HPTextView priceRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
}
