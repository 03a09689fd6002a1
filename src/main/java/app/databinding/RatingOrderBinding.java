/*
 * Base binding for the rating and order layout. It exposes three things: a root ConstraintLayout,
 * a LinearLayoutCompat used as the tab area, and a nested OrderStatusBinding for the included
 * content. A concrete subclass passes every view of the layout, including the five star icons, the
 * review, share and location views and the yes and no texts, into the constructor, which keeps
 * only those three. There is no inflate helper, so instances come only from that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPRatingView;

public abstract class RatingOrderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayoutCompat tabLayout;

  /**
   * This is a binding, not a view; the included layout's own fields are reached through it.
   */
  @NonNull
  public final OrderStatusBinding contentView;

  /**
   * The argument list mirrors the whole layout and must keep this exact order, because the
   * subclass passes values by position; the five star icons are split around topLayout, in the
   * order 1, 2, topLayout, 3, 4, 5.
   */
  protected RatingOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPIconTextView ratingStar1ImageInflateRate, HPIconTextView ratingStar2ImageInflateRate,
      ConstraintLayout topLayout, HPIconTextView ratingStar3ImageInflateRate,
      HPIconTextView ratingStar4ImageInflateRate, HPIconTextView ratingStar5ImageInflateRate,
      HPIconTextView writeReviewTitleTextViewInflateRate, ConstraintLayout cityViewMediumInflateRate,
      HPIconTextView deliveryDateTitleTextViewInflateRate,
      HPIconTextView pointsAdditionTitleTextViewInflateRate,
      LinearLayoutCompat containerMediumInflateRate, OrderStatusBinding contentInflateRate,
      ConstraintLayout cityViewMediumNewInflateRate, HPIconTextView titleIcon,
      ConstraintLayout bottomLayoutSmallInflateRate, HPIconTextView cityTextViewNewInflateRate,
      HPIconTextView locationTypeTextViewNewInflateRate,
      ConstraintLayout locationLayoutInflateRate,
      HPIconTextView locationNameTextViewNewInflateRate,
      HPIconTextView selectedTextViewNewInflateRate,
      HPIconTextView descriptionTextViewNewInflateRate,
      HPIconTextView openTextViewNewInflateRate,
      HPIconTextView dropIconImageViewNewInflateRate,
      HPIconTextView subtitleTextViewNewInflateRate, MaterialCardView floatLayoutInflateRate,
      HPIconTextView goToTextViewSmallInflateRate, HPIconTextView favoriteIconNewInflateRate,
      HPIconTextView locationIconImageViewNewInflateRate, HPIconTextView dropArrowInflateRate,
      HPIconTextView noteInflateRate, HPIconTextView itemDescriptionTextViewNewInflateRate,
      HPIconTextView itemImageInflateRate, View space2, View space3,
      Space centerVerticallySpace4CvHpistv, HPIconTextView date,
      HPIconTextView productRateTextViewInflateRate,
      HPIconTextView reviewDescriptionTextViewNewInflateRate,
      HPIconTextView captureImageTextViewInflateRate,
      HPIconTextView newReviewNameTextViewInflateRate,
      HPIconTextView reviewDateTextViewInflateRate,
      HPIconTextView editReviewIconTextViewInflateRate,
      HPIconTextView deleteReviewIconTextViewInflateRate,
      ConstraintLayout reviewLayoutInflateRate,
      HPIconTextView reviewTitleTextViewInflateRate, MaterialCardView cardRateInflate,
      HPIconTextView editReviewTextViewCpsInflateRate,
      HPIconTextView deleteReviewTextViewCpsInflateRate,
      MaterialCardView shareCardInflateRate, View shareDivider,
      HPIconTextView shareTextViewInflateRate, HPRatingView ratingView,
      View dividerHPSM, View dividerHPISM, View dividerCPS, Space centerVerticallySpace5HPISM,
      HPIconTextView shareIconTextViewInflateRate, HPIconTextView writeReviewHPIconTextView7,
      HPIconTextView ratingHPIconTextView,
      HPImageView backgroundHeaderUrlImageViewInflateRate,
      HPIconTextView inputTextViewInflateRate,
      HPIconTextView noTextViewNeutralInflateRate,
      HPIconTextView yesTextViewPrimaryInflateRate) {
    super(_bindingComponent, _root, _localFieldCount);
    // rootLayout is the topLayout argument, not the first argument.
    this.rootLayout = topLayout;
    // tabLayout is taken from containerMediumInflateRate, the only LinearLayoutCompat argument.
    this.tabLayout = containerMediumInflateRate;
    // contentView is the contentInflateRate binding of the included layout.
    this.contentView = contentInflateRate;
  }
}
