/*
 * Inflates the orders list layout and exposes its two recycler views, pay-now view, toolbar,
 * refresh view, divider, group and root as final fields. It also exposes a nested
 * NoOrdersFoundBinding for an included layout. The subclass resolves all views and passes them to
 * the constructor by position, and the fields keep those references for the life of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.molecule.HPOrdersPayNowView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;
import com.elsavo.app.utility.HPToolbarView;

import app.ui.binding.NoOrdersFoundBinding;
import res.LayoutIds;

public abstract class OrdersListBinding2 extends ViewDataBinding {
  public final Group groupItems;

  public final RecyclerView ordersList;

  public final HPOrdersPayNowView payNowView;

  public final ConstraintLayout rootLayout;

  public final View divider;

  public final HPToolbarView toolbar;

  /**
   * secondList is filled from the constructor's reviewList argument, not from ordersList.
   */
  public final RecyclerView secondList;

  public final HPRefreshView refreshView;

  /**
   * This holds the binding of a nested layout, so its views are reached through its own fields
   * rather than as a View here.
   */
  public final NoOrdersFoundBinding payNowBinding;

  /**
   * The constructor takes more views than it stores. The two RecyclerViews and the two plain Views
   * share types, so their position in the argument list alone decides which one becomes
   * ordersList, secondList or divider.
   */
  protected OrdersListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, HPIconTextView iconView, Group groupItems, RecyclerView ordersList,
      View statusDivider, HPOrdersPayNowView payNowView, ConstraintLayout rootLayout,
      View reviewDivider, HPToolbarView toolbar, RecyclerView reviewList,
      HPRefreshView refreshView, NoOrdersFoundBinding payNowBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupItems = groupItems;
    this.ordersList = ordersList;
    this.payNowView = payNowView;
    this.rootLayout = rootLayout;
    // divider is filled from reviewDivider, the second of the two plain View arguments.
    this.divider = reviewDivider;
    this.toolbar = toolbar;
    this.secondList = reviewList;
    this.refreshView = refreshView;
    this.payNowBinding = payNowBinding;
  }

  public static OrdersListBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrdersListBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates LayoutIds.ordersList, attaching it to root when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.ordersList, root, attachToRoot, component);
  }
}
