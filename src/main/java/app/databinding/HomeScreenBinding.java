/*
 * Base binding for the home screen layout, exposing a single ConstraintLayout field. It has no
 * inflate helper, so it is created by a concrete subclass that passes all the screen's views,
 * including the delivery bar, the ribbons, the list, the toolbar and the refresh view, into the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;
import com.elsavo.app.v2.utilities.orderdeliverystatus.HPOrderDeliveryStatusAeroBarView;
import com.elsavo.app.v2.widgets.hpannouncementerror.HPBrilaVanWidgetView;
import com.elsavo.app.v2.widgets.hpannouncementwarning.HPValdaNiaWidgetView;
import com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetView;

public abstract class HomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The caller passes every view in this order; rootView is the CoordinatorLayout, and it is not
   * the view stored as rootLayout.
   */
  protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPOrderDeliveryStatusAeroBarView deliveryAeroBar, HPBrilaVanWidgetView infoRibbon,
      HPValdaNiaWidgetView warningRibbon, HPAppUpdateWidgetView updateRibbon,
      RecyclerView listView,
      CoordinatorLayout rootView,
      CardView toolbar,
      HPImageView searchIcon,
      HPTextView locationText,
      ConstraintLayout mainContainer,
      HPRefreshView refreshLayout, View spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    // rootLayout is set from the mainContainer argument, so code that uses rootLayout works on the
    // inner container, not on the CoordinatorLayout.
    this.rootLayout = mainContainer;
  }
}
