/*
 * Abstract data-binding base for the details screen. Its constructor takes the screen's image,
 * button, barrier, checkbox and text views in a fixed order and hands only the component, root and
 * local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPReadMoreTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class DetailsBinding extends ViewDataBinding {

  /**
   * Many arguments share the HPTextView or HPImageView type, so a subclass passing them out of
   * order still compiles. The position of each argument is what a subclass must match.
   */
  protected DetailsBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, HPImageView arrow, HPButton btnAddBusinessReview, Barrier barrier,
      Barrier barrierTitleAndRating, AppCompatCheckBox checkboxTextNumberVeg, HPTextView cuisines,
      HPImageView imgDetailsInfo, HPImageView imgFavorite, HPImageView imgRating,
      FrameLayout imgReview, ConstraintLayout layGroupPriceType, View lineview,
      HPTextView labelReviews, HPReadMoreTextView labelSubtitleRestaurantFullAddress,
      HPTextView labelTitleDeliveryFees, HPTextView labelTitleDiscount, HPTextView labelTitleMinOrderValue,
      HPTextView labelTitlePromo, HPTextView labelTitleRating, HPTextView labelTitleRestaurantFullAddress) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
