/*
 * Binding for the checkout_step layout, exposing the header, content, offer, footer and quantity
 * views of one checkout step as typed fields. A concrete binding hands every view of the layout to
 * the constructor, which keeps the ones callers need and leaves barriers, spacers, the order card
 * and the shimmer placeholder without fields. Callers get an instance through the three-argument
 * inflate, which adds the default binding component and passes on to the four-argument inflate
 * that inflates LayoutIds.checkout_step.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import app.res.LayoutIds;

public abstract class CheckoutStepBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final HPIconTextView backIcon;

  /**
   * Container for the step's main content; callers add views to or read them from this
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ConstraintLayout bestSellerCl;

  @NonNull
  public final HPIconTextView deliveryHitv;

  @NonNull
  public final HPTextView titleText;

  @NonNull
  public final HPTextView subtitleText;

  /**
   * Horizontally scrolling strip, so its child views may be wider than the screen.
   */
  @NonNull
  public final HorizontalScrollView offerHsv;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * The price value and the old unit price are separate views, so a caller can show or hide the
   * old price without touching the current one.
   */
  @NonNull
  public final HPTextView priceValueHtv;

  @NonNull
  public final HPTextView oldUnitPriceHtv;

  @NonNull
  public final HPTextView priceLabelHtv;

  @NonNull
  public final HPImageView productImage;

  @NonNull
  public final HPTextView qtyValueHtv;

  @NonNull
  public final HPTextView qtyLabelHtv;

  @NonNull
  public final HPTextView productNameHtv;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call on
   * this field shows or hides the whole quantity section together.
   */
  @NonNull
  public final Group quantityViewGp;

  @NonNull
  public final HPStepperView stepperView;

  /**
   * Arguments must come in exactly this order, because the concrete binding passes them by
   * position; the three Barrier arguments, cardOrder, both line views, shimmerBottomButton and
   * both Space views are accepted but not stored as fields.
   */
  protected CheckoutStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentCl, HPIconTextView backIcon, Barrier barrierContent,
      LinearLayout contentContainer, ConstraintLayout bestSellerCl, MaterialCardView cardOrder,
      HPIconTextView deliveryHitv, HPTextView titleText, HPTextView subtitleText,
      HorizontalScrollView offerHsv, LinearLayout footerLayout, HPTextView priceValueHtv,
      HPTextView oldUnitPriceHtv, HPTextView priceLabelHtv, HPImageView productImage,
      HPTextView qtyValueHtv, HPTextView qtyLabelHtv, HPTextView productNameHtv,
      Barrier barrierFooter, Group quantityViewGp, View lineBottom, View lineContent,
      ShimmerFrameLayout shimmerBottomButton, Space space, Space spaceVertical,
      HPStepperView stepperView, Barrier topBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCl = contentCl;
    this.backIcon = backIcon;
    this.contentContainer = contentContainer;
    this.bestSellerCl = bestSellerCl;
    this.deliveryHitv = deliveryHitv;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.offerHsv = offerHsv;
    this.footerLayout = footerLayout;
    this.priceValueHtv = priceValueHtv;
    this.oldUnitPriceHtv = oldUnitPriceHtv;
    this.priceLabelHtv = priceLabelHtv;
    this.productImage = productImage;
    this.qtyValueHtv = qtyValueHtv;
    this.qtyLabelHtv = qtyLabelHtv;
    this.productNameHtv = productNameHtv;
    this.quantityViewGp = quantityViewGp;
    this.stepperView = stepperView;
  }

  @NonNull
  public static CheckoutStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so this is the usual entry point.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates LayoutIds.checkout_step; with attachToRoot false the result is not added to root.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.checkout_step, root, attachToRoot, component);
  }
}
