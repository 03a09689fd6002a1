/*
 * Holds typed references to the views of a checkout layout: a logo, an item list, delivery
 * details, a second image, an icon-text view, a root ConstraintLayout and a nested TitleBinding.
 * No inflate method is declared, so instances come from a subclass constructed over an already
 * inflated view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TitleBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutDeliveryDetailsView;

public abstract class CheckoutBinding2 extends ViewDataBinding {
  @NonNull
  public final HPImageView logoImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final HPCartCheckoutDeliveryDetailsView deliveryDetails;

  @NonNull
  public final HPImageView secondaryImage;

  @NonNull
  public final HPIconTextView iconText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds a TitleBinding rather than a view, so that binding's views are reached through it.
   */
  @NonNull
  public final TitleBinding footerBinding;

  protected CheckoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      HPImageView logoImage, RecyclerView itemList,
      HPCartCheckoutDeliveryDetailsView deliveryDetails, HPTextView titleText, View separator,
      HPImageView bannerImage, HPIconTextView ratingText, ConstraintLayout ratingLayout, View divider,
      HPIconTextView iconText, TitleBinding footerBinding) {
    // Not every field takes the argument of the same name: secondaryImage takes bannerImage,
    // iconText takes ratingText and rootLayout takes ratingLayout.
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.itemList = itemList;
    this.deliveryDetails = deliveryDetails;
    this.secondaryImage = bannerImage;
    this.iconText = ratingText;
    this.rootLayout = ratingLayout;
    this.footerBinding = footerBinding;
  }
}
