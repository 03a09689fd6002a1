/*
 * Holds the list, root and refresh view of the refresh_list layout and creates instances by
 * inflating it. All three constructor views are stored, in the order recycler, layout, refresh
 * view. The short inflate uses the default binding component, and the long one takes an explicit
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.organism.HPRefreshView;

import app.res.LayoutIds;

public abstract class RefreshListBinding3 extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final ConstraintLayout rootLayout;

  public final HPRefreshView refreshView;

  /**
   * Every view argument is stored; hpr becomes refreshView.
   */
  protected RefreshListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView2, ConstraintLayout constraintLayout2, HPRefreshView hpr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView2;
    this.rootLayout = constraintLayout2;
    this.refreshView = hpr;
  }

  public static RefreshListBinding3 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null if none was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshListBinding3 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<RefreshListBinding3>inflateInternal(inflater,LayoutIds.refresh_list,root,attachToRoot,component);
  }
}
