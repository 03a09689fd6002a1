/*
 * Abstract binding for the product detail screen layout. It exposes the add-to-cart view, toolbar,
 * pager, web view, lists, text views, icon buttons, dividers and a constraint Group as final
 * non-null fields. A concrete subclass supplies the views through the protected constructor after
 * the layout is inflated. The static inflate methods build an instance from
 * LayoutIds.product_detail, and the three-argument form supplies DataBindingUtil's default
 * component. Because the fields are final and assigned once, a caller may hold on to a view
 * reference for the life of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutIds;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.elsavo.app.utility.HPToolbarView;

public abstract class ProductDetailBinding3 extends ViewDataBinding {
  @NonNull
  public final HPAddToCartViewV2 addToCartView;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final HPIconTextView shareButton;

  @NonNull
  public final HPIconTextView favoriteButton;

  @NonNull
  public final HPIconTextView backButton;

  @NonNull
  public final HPToolbarView toolbarView;

  @NonNull
  public final RecyclerView reviewsList;

  @NonNull
  public final HPIconTextView callButton;

  @NonNull
  public final HPTextView titleText;

  @NonNull
  public final HPIconTextView helpButton;

  @NonNull
  public final HPTextView subtitleText;

  @NonNull
  public final ConstraintLayout heroLayout;

  @NonNull
  public final HPIconTextView cartButton;

  @NonNull
  public final HPTextView priceText;

  @NonNull
  public final HPTextView ratingText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * A WebView lives as long as this binding holds it, so screen code that drops the layout should
   * release it in the usual WebView way.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final HPIconTextView menuButton;

  /**
   * A ViewPager2 only shows pages once an adapter has been set on it through this field.
   */
  @NonNull
  public final ViewPager2 pagerView;

  @NonNull
  public final HPTextView detailText;

  @NonNull
  public final HPTextView infoText;

  @NonNull
  public final HPTextView noteText;

  /**
   * Visibility set on a ConstraintLayout Group applies to every view it references, so toggling
   * this field shows or hides several header views at once.
   */
  @NonNull
  public final Group groupHeader;

  @NonNull
  public final HPIconTextView closeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final HPIconTextView shopButton;

  @NonNull
  public final HPMediaView mediaView;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final HPIconTextView moreButton;

  /**
   * The constructor takes far more views than it stores, and they are matched only by position.
   * Many parameters share a type, such as HPIconTextView, HPTextView, ConstraintLayout and View,
   * so a swapped argument at the call site still compiles and silently binds the wrong view. The
   * caller's argument list must track this one exactly.
   */
  protected ProductDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      HPAddToCartViewV2 addToCartView, View headerView, Barrier bottomBarrier,
      LinearLayout summaryLayout, RecyclerView itemsList, MaterialCardView avatarLayout,
      HPIconTextView shareButton, ConstraintLayout pagerLayout, HPIconTextView favoriteButton,
      HPIconTextView backButton, HPToolbarView toolbarView, ConstraintLayout addressLayout,
      RecyclerView reviewsList, ConstraintLayout layoutLabel, HPIconTextView callButton,
      TextView loginText, HPTextView titleText, HPIconTextView helpButton,
      HPTextView subtitleText, ConstraintLayout heroLayout, HPIconTextView cartButton,
      HPTextView priceText, HPTextView ratingText, ConstraintLayout itemLayout,
      ConstraintLayout bottomLayout, HPIconTextView expandIcon, WebView webView,
      HPIconTextView menuButton, ViewPager2 pagerView, HPTextView detailText,
      HPTextView infoText, HPTextView noteText, Barrier barrierTwo, Group groupHeader,
      HPIconTextView closeButton, ConstraintLayout contentLayout, HPIconTextView shopButton,
      HPMediaView mediaView, TextView rightText, View dividerView, View dividerOne,
      View dividerTwo, View dividerThree, Space spaceTwo, Space spaceOne, Barrier barrierOne,
      ConstraintLayout bottomDock, HPIconTextView moreButton) {
    // ViewDataBinding keeps the component and root first. The fields below are then set in
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCartView = addToCartView;
    this.summaryLayout = summaryLayout;
    this.itemsList = itemsList;
    this.shareButton = shareButton;
    this.favoriteButton = favoriteButton;
    this.backButton = backButton;
    this.toolbarView = toolbarView;
    this.reviewsList = reviewsList;
    this.callButton = callButton;
    this.titleText = titleText;
    this.helpButton = helpButton;
    this.subtitleText = subtitleText;
    this.heroLayout = heroLayout;
    this.cartButton = cartButton;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.bottomLayout = bottomLayout;
    this.webView = webView;
    this.menuButton = menuButton;
    this.pagerView = pagerView;
    this.detailText = detailText;
    this.infoText = infoText;
    this.noteText = noteText;
    this.groupHeader = groupHeader;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.shopButton = shopButton;
    this.mediaView = mediaView;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.moreButton = moreButton;
  }

  @NonNull
  public static ProductDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, possibly null, to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates LayoutIds.product_detail through inflateInternal. The views are added to root only
    // when attachToRoot is true, and the binding is returned as this type.
    return ViewDataBinding.<ProductDetailBinding3>inflateInternal(inflater, LayoutIds.product_detail, root, attachToRoot, component);
  }
}
