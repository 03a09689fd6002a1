/*
 * Abstract data-binding class for a restaurant card. A generated subclass passes the action icons,
 * title, rating view, image strip and other views in a fixed order, and the constructor publishes
 * most of them as public final fields. The static inflate methods load the restaurant card layout
 * through ViewDataBinding, and the shorter one uses the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPRatingView;
import com.elsavo.app.hpuikit.organism.HPImageItemsView;

public abstract class RestaurantCardBinding extends ViewDataBinding {

  @NonNull
  public final HPIconTextView shareIcon;

  @NonNull
  public final HPIconTextView favoriteIcon;

  @NonNull
  public final HPIconTextView callIcon;

  @NonNull
  public final HPIconTextView directionsIcon;

  @NonNull
  public final HPIconTextView menuIcon;

  @NonNull
  public final HPTextView titleText;

  @NonNull
  public final HPRatingView ratingView;

  @NonNull
  public final HPIconTextView infoIcon;

  @NonNull
  public final HPIconTextView closeIcon;

  @NonNull
  public final HPImageItemsView imagesView;

  /**
   * The first five view arguments are all HPIconTextView, so only their order decides which
   * becomes shareIcon, favoriteIcon, callIcon, directionsIcon or menuIcon.
   */
  protected RestaurantCardBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, HPIconTextView shareIcon, HPIconTextView saveIcon,
      HPIconTextView callIcon, HPIconTextView directionsIcon, HPIconTextView menuIcon,
      MaterialCardView cardView, HPTextView titleText, HPRatingView ratingView,
      HPIconTextView infoIcon, HPIconTextView closeIcon, HPImageItemsView imagesView,
      View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareIcon = shareIcon;
    // favoriteIcon is filled from the saveIcon argument, the second view parameter.
    this.favoriteIcon = saveIcon;
    this.callIcon = callIcon;
    this.directionsIcon = directionsIcon;
    this.menuIcon = menuIcon;
    this.titleText = titleText;
    this.ratingView = ratingView;
    this.infoIcon = infoIcon;
    this.closeIcon = closeIcon;
    this.imagesView = imagesView;
  }

  @NonNull
  public static RestaurantCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which the deprecated overload otherwise
    // takes from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RestaurantCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RestaurantCardBinding>inflateInternal(inflater, resources.LayoutIds.restaurantCardLayout, root, attachToRoot, component);
  }
}
