/*
 * Inflates the tabs-and-pager layout and exposes its tab strip, ViewPager2, card, image, icon,
 * frame container and four widget views as final fields. The subclass resolves the views and
 * passes them by position. The constructor takes more views than it stores, and the stored ones
 * keep their argument names. The inflate overloads choose the binding component and delegate to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.v2.utilities.orderdeliverystatus.HPOrderDeliveryStatusAeroBarView;
import com.elsavo.app.v2.widgets.hpannouncementerror.HPBrilaVanWidgetView;
import com.elsavo.app.v2.widgets.hpannouncementwarning.HPValdaNiaWidgetView;
import com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetView;

import res.LayoutIds;

public abstract class TabsPagerBinding extends ViewDataBinding {
  /**
   * These four widget fields each have a distinct custom type, so each argument can only fill its
   * own field.
   */
  public final HPOrderDeliveryStatusAeroBarView deliveryStatusBar;

  public final HPBrilaVanWidgetView errorWidget;

  public final HPValdaNiaWidgetView warningWidget;

  public final HPAppUpdateWidgetView updateWidget;

  public final FrameLayout frameContainer;

  public final HPIconTextView iconView;

  public final HPImageView image;

  public final MaterialCardView cardView;

  /**
   * tabs and pager are exposed side by side. Nothing in this class connects them, so any linking
   * between them must be done by the caller.
   */
  public final TabLayout tabs;

  public final ViewPager2 pager;

  /**
   * Because two arguments are LinearLayoutCompat, their position alone separates descriptionLayout
   * from footerLayout. The other views are told apart by type and position.
   */
  protected TabsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPOrderDeliveryStatusAeroBarView deliveryStatusBar,
      HPBrilaVanWidgetView errorWidget,
      HPValdaNiaWidgetView warningWidget, HPAppUpdateWidgetView updateWidget,
      LinearLayoutCompat descriptionLayout, ConstraintLayout rootLayout,
      FrameLayout frameContainer, HPIconTextView iconView, HPImageView image,
      MaterialCardView cardView, HPTextView openText, TabLayout tabs, ViewPager2 pager,
      LinearLayoutCompat footerLayout) {
    // The component, root and observed field count go to ViewDataBinding first.
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryStatusBar = deliveryStatusBar;
    this.errorWidget = errorWidget;
    this.warningWidget = warningWidget;
    this.updateWidget = updateWidget;
    this.frameContainer = frameContainer;
    this.iconView = iconView;
    this.image = image;
    this.cardView = cardView;
    this.tabs = tabs;
    this.pager = pager;
  }

  public static TabsPagerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabsPagerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates LayoutIds.tabsPager under root, attaches it when attachToRoot is true, and returns
    // the binding built for that layout.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.tabsPager, root, attachToRoot, component);
  }
}
