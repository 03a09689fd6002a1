/*
 * Exposes the root layout, card, ShimmerFrameLayout and two text views of a shimmer placeholder
 * card, and inflates it from LayoutIds.shimmerCard. The three-argument inflate supplies the
 * default binding component and calls the four-argument form, whose binding has its fields filled
 * in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import app.LayoutIds;

public abstract class ShimmerCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * The placeholder animation is driven through this ShimmerFrameLayout, for example with
   * startShimmer and stopShimmer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView titleText;

  /**
   * rootLayout comes from the argument named parent. captionText and titleText are TextViews
   * passed in that order, so swapping them compiles but fills each field with the other view.
   */
  protected ShimmerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout parent, MaterialCardView cardView, ShimmerFrameLayout shimmerLayout,
      View thumbnailImage, TextView captionText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = parent;
    this.cardView = cardView;
    this.shimmerLayout = shimmerLayout;
    this.captionText = captionText;
    this.titleText = titleText;
  }

  @NonNull
  public static ShimmerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShimmerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding is cast to ShimmerCardBinding and attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.shimmerCard, root, attachToRoot, component);
  }
}
