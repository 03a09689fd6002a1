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

/**
 * Abstract binding for the checkout_step layout. A concrete subclass supplies the views and the
 * binding logic.
 */
public abstract class CheckoutStepBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final HPIconTextView backIcon;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final HPIconTextView closeIcon;

  @NonNull
  public final HPTextView titleText;

  @NonNull
  public final HPTextView subtitleText;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final HPTextView priceText;

  @NonNull
  public final HPTextView discountText;

  @NonNull
  public final HPTextView totalText;

  @NonNull
  public final HPImageView productImage;

  @NonNull
  public final HPTextView quantityText;

  @NonNull
  public final HPTextView deliveryText;

  @NonNull
  public final HPTextView statusText;

  @NonNull
  public final Group groupView;

  @NonNull
  public final HPStepperView stepperView;

  /**
   * Only eighteen of the views passed in are kept as fields. The barriers, the card, the two
   * lines, the shimmer layout and the two spaces are accepted but dropped, so callers cannot reach
   * them through this class. A subclass must pass views in this exact order, because many share a
   * type and a swapped argument still compiles.
   */
  protected CheckoutStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, HPIconTextView backIcon, Barrier barrierContent,
      LinearLayout contentContainer, ConstraintLayout bottomLayout, MaterialCardView cardOrder,
      HPIconTextView closeIcon, HPTextView titleText, HPTextView subtitleText,
      HorizontalScrollView scrollView, LinearLayout footerLayout, HPTextView priceText,
      HPTextView discountText, HPTextView totalText, HPImageView productImage,
      HPTextView quantityText, HPTextView deliveryText, HPTextView statusText,
      Barrier barrierFooter, Group groupView, View lineBottom, View lineContent,
      ShimmerFrameLayout shimmerBottomButton, Space space, Space spaceVertical,
      HPStepperView stepperView, Barrier topBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.backIcon = backIcon;
    this.contentContainer = contentContainer;
    this.bottomLayout = bottomLayout;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
    this.priceText = priceText;
    this.discountText = discountText;
    this.totalText = totalText;
    this.productImage = productImage;
    this.quantityText = quantityText;
    this.deliveryText = deliveryText;
    this.statusText = statusText;
    this.groupView = groupView;
    this.stepperView = stepperView;
  }

  /**
   * Uses the default binding component set on DataBindingUtil. With a null root the view gets no
   * parent layout params and attachToRoot has no effect.
   */
  @NonNull
  public static CheckoutStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding built for LayoutIds.checkout_step is returned as this type. The id and this class
   * must stay matched, or the cast fails at runtime.
   */
  @NonNull
  @Deprecated
  public static CheckoutStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.checkout_step, root, attachToRoot, component);
  }
}
