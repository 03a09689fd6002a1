/*
 * Base binding for the product_card layout, exposing two groups of views: the product card fields
 * (cards, thumbnail, name, prices, icons, labels) and a set of credit or order fields (status and
 * used-amount cards, balance, dates, order number and status texts). A concrete binding passes
 * every view to the constructor, which copies each one to its field. Several fields take their
 * values from arguments with different names, so the mapping in the constructor, not the argument
 * name, decides what each field points to. Callers get an instance through the three-argument
 * inflate, which adds the default component and inflates LayoutIds.product_card.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.res.LayoutIds;

public abstract class ProductCardBinding3 extends ViewDataBinding {

    /**
     * The cv and tv fields from here down to tvUsedAmount are set one for one from the trailing
     * constructor arguments of the same names.
     */
    @NonNull
    public final CardView cvStatus;

    @NonNull
    public final CardView cvUsedAmount;

    @NonNull
    public final HPImageView ivExpiredImage;

    @NonNull
    public final HPTextView tvBalance;

    @NonNull
    public final HPTextView tvCreditAmount;

    @NonNull
    public final HPTextView tvCreditType;

    @NonNull
    public final HPTextView tvDate;

    @NonNull
    public final HPTextView tvExpiry;

    @NonNull
    public final HPTextView tvOrderDetails;

    @NonNull
    public final HPTextView tvOrderNo;

    @NonNull
    public final HPTextView tvStatus;

    @NonNull
    public final HPTextView tvSubText;

    @NonNull
    public final HPTextView tvUsedAmount;
  /**
   * Set from the rootLayout argument; bottomBarrier is the only view argument with no field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * topCard comes from rootFavouriteCardView and bottomCard from middleHomeLabelCardView.
   */
  @NonNull
  public final CardView topCard;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final HPImageView thumbnail;

  @NonNull
  public final HPTextView nameText;

  @NonNull
  public final HPTextView priceText;

  @NonNull
  public final HPTextView oldPriceText;

  @NonNull
  public final HPTextView ratingText;

  @NonNull
  public final HPIconTextView favoriteIcon;

  @NonNull
  public final HPIconTextView shareIcon;

  @NonNull
  public final HPTextView labelText;

  @NonNull
  public final HPTextView countText;

  @NonNull
  public final HPTextView tagText;

  @NonNull
  public final HPTextView footerText;

  /**
   * Argument order is fixed by the concrete binding: bottomBarrier first, then the product views,
   * then the thirteen credit or order views. Reordering these breaks the positional mapping.
   */
  protected ProductCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier bottomBarrier, ConstraintLayout rootLayout, CardView rootFavouriteCardView,
      CardView middleHomeLabelCardView, HPImageView productImgHPImageView,
      HPTextView nameSmallTextViewCvHpsdv, HPTextView priceCartTextViewCvHpsdv,
      HPTextView discountSmallTextViewCvHpsdv, HPTextView unitCartTextViewCvHpsdv,
      HPIconTextView favIconTextViewCvHpsdv, HPIconTextView inforIconTextViewCvHpsdv,
      HPTextView callForPriceSmallTextViewCvHpsdv, HPTextView offerPriceSmallTextViewCvHpsdv,
      HPTextView stockOutNoteSmallTextViewCvHpsdv, HPTextView textViewPopUpCvHpsdv
            , CardView cvStatus
            , CardView cvUsedAmount
            , HPImageView ivExpiredImage
            , HPTextView tvBalance
            , HPTextView tvCreditAmount
            , HPTextView tvCreditType
            , HPTextView tvDate
            , HPTextView tvExpiry
            , HPTextView tvOrderDetails
            , HPTextView tvOrderNo
            , HPTextView tvStatus
            , HPTextView tvSubText
            , HPTextView tvUsedAmount) {
    // The trailing arguments are stored first; the order of assignments does not matter, because
    // every field is final and is set exactly once.
    super(_bindingComponent, _root, _localFieldCount);
        this.cvStatus = cvStatus;
        this.cvUsedAmount = cvUsedAmount;
        this.ivExpiredImage = ivExpiredImage;
        this.tvBalance = tvBalance;
        this.tvCreditAmount = tvCreditAmount;
        this.tvCreditType = tvCreditType;
        this.tvDate = tvDate;
        this.tvExpiry = tvExpiry;
        this.tvOrderDetails = tvOrderDetails;
        this.tvOrderNo = tvOrderNo;
        this.tvStatus = tvStatus;
        this.tvSubText = tvSubText;
        this.tvUsedAmount = tvUsedAmount;
    this.rootLayout = rootLayout;
    this.topCard = rootFavouriteCardView;
    this.bottomCard = middleHomeLabelCardView;
    // thumbnail is the productImgHPImageView argument; from here on, the argument ending in
    // CvHpsdv decides each field.
    this.thumbnail = productImgHPImageView;
    this.nameText = nameSmallTextViewCvHpsdv;
    this.priceText = priceCartTextViewCvHpsdv;
    // oldPriceText takes the discount view and ratingText takes the unit view, so the field name
    // and the source view differ.
    this.oldPriceText = discountSmallTextViewCvHpsdv;
    this.ratingText = unitCartTextViewCvHpsdv;
    this.favoriteIcon = favIconTextViewCvHpsdv;
    // shareIcon is the inforIconTextViewCvHpsdv argument.
    this.shareIcon = inforIconTextViewCvHpsdv;
    // labelText, countText, tagText and footerText take the call-for-price, offer-price, stock-out
    // note and pop-up views, in that order.
    this.labelText = callForPriceSmallTextViewCvHpsdv;
    this.countText = offerPriceSmallTextViewCvHpsdv;
    this.tagText = stockOutNoteSmallTextViewCvHpsdv;
    this.footerText = textViewPopUpCvHpsdv;
  }

  @NonNull
  public static ProductCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component into the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates LayoutIds.product_card and returns its binding, which is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.product_card, root, attachToRoot, component);
  }
}
