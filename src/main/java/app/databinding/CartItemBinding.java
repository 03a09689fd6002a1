/*
 * Gives typed access to the views of one cart item row and inflates that row through the
 * data-binding runtime. The protected constructor takes a long list of views from the runtime in a
 * fixed order and keeps a subset of them in public final fields. Some fields take the parameter of
 * the same name, while others store a view under a different name. For example, titleText holds
 * the shopName view and weightText holds productRetailText. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with LayoutIds.cart_item.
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

import app.LayoutIds;

public abstract class CartItemBinding extends ViewDataBinding {

    @NonNull
    public final HPIconTextView deliveryHitv;

    @NonNull
    public final HorizontalScrollView offerHsv;

    @NonNull
    public final HPTextView oldUnitPriceHtv;

    @NonNull
    public final HPTextView priceLabelHtv;

    @NonNull
    public final HPTextView priceValueHtv;

    @NonNull
    public final HPTextView productNameHtv;

    @NonNull
    public final HPTextView qtyLabelHtv;

    @NonNull
    public final HPTextView qtyValueHtv;

    /**
     * A ConstraintLayout Group, so setting its visibility shows or hides every view it references
     * at once.
     */
    @NonNull
    public final Group quantityViewGp;

    @NonNull
    public final ConstraintLayout bestSellerCl;
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final HPIconTextView iconAction;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final HPIconTextView removeIcon;

  @NonNull
  public final HPTextView titleText;

  @NonNull
  public final HPTextView subtitleText;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final HPTextView priceText;

  @NonNull
  public final HPTextView discountText;

  @NonNull
  public final HPTextView quantityText;

  @NonNull
  public final HPImageView productImage;

  @NonNull
  public final HPTextView nameText;

  @NonNull
  public final HPTextView weightText;

  @NonNull
  public final HPTextView totalText;

  /**
   * Also a ConstraintLayout Group; a visibility change here applies to all the views it lists.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final HPStepperView stepperView;

  /**
   * Arguments must arrive in exactly this order, because the runtime passes views by position. The
   * trailing block, from bestSellerCl to quantityViewGp, comes after cartItemBarrier.
   */
  protected CartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, HPIconTextView iconAction, View iconPlaceHolder,
      Barrier svHorizontal, LinearLayout itemsLayout, ConstraintLayout itemLayout,
      MaterialCardView layoutCart, HPIconTextView removeIcon, HPTextView shopName,
      ConstraintLayout shopNamePlaceholderGroup, HPTextView quantityHeader,
      HorizontalScrollView scrollView, LinearLayout tagsLayout, HPTextView priceText,
      HPTextView discountText, HPTextView quantityText, HPImageView productImage,
      HPTextView productName, HPTextView productRetailText, HPTextView totalText,
      Barrier shopInfoBarrier, Group contentGroup, ShimmerFrameLayout shimmerLayout, Space space,
      HPStepperView stepperView, Barrier cartItemBarrier
            , ConstraintLayout bestSellerCl
            , HPIconTextView deliveryHitv
            , HorizontalScrollView offerHsv
            , HPTextView oldUnitPriceHtv
            , HPTextView priceLabelHtv
            , HPTextView priceValueHtv
            , HPTextView productNameHtv
            , HPTextView qtyLabelHtv
            , HPTextView qtyValueHtv
            , Group quantityViewGp) {
    // The superclass is set up first, then the fields are assigned; each final field must be set
    // exactly once before the constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
        // This block takes the trailing parameters straight across under their own names.
        this.deliveryHitv = deliveryHitv;
        this.offerHsv = offerHsv;
        this.oldUnitPriceHtv = oldUnitPriceHtv;
        this.priceLabelHtv = priceLabelHtv;
        this.priceValueHtv = priceValueHtv;
        this.productNameHtv = productNameHtv;
        this.qtyLabelHtv = qtyLabelHtv;
        this.qtyValueHtv = qtyValueHtv;
        this.quantityViewGp = quantityViewGp;
        this.bestSellerCl = bestSellerCl;
    this.containerLayout = containerLayout;
    this.iconAction = iconAction;
    this.itemsLayout = itemsLayout;
    this.removeIcon = removeIcon;
    // From here the field names differ from the parameter names: titleText is the shopName view
    // and subtitleText is quantityHeader.
    this.titleText = shopName;
    this.subtitleText = quantityHeader;
    this.scrollView = scrollView;
    this.tagsLayout = tagsLayout;
    this.priceText = priceText;
    this.discountText = discountText;
    this.quantityText = quantityText;
    this.productImage = productImage;
    // nameText holds productName and weightText holds productRetailText, so code that shows the
    // product name must use nameText.
    this.nameText = productName;
    this.weightText = productRetailText;
    this.totalText = totalText;
    this.contentGroup = contentGroup;
    this.stepperView = stepperView;
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so binding adapters registered
    // globally take effect for this row.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates LayoutIds.cart_item. In a RecyclerView adapter, attachToParent is normally false,
    // so the RecyclerView attaches the row itself.
    return ViewDataBinding.<CartItemBinding>inflateInternal(inflater, LayoutIds.cart_item, parent, attachToParent, component);
  }
}
