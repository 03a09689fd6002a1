/*
 * Exposes only the ConstraintLayout root of the icon_grid layout and creates bindings by inflating
 * it. The short inflate uses the default binding component, and the long one takes an explicit
 * component and passes the layout id to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import app.res.LayoutIds;

public abstract class IconGridBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  /**
   * Fifteen views follow the count, but only the first, the ConstraintLayout, is stored. The
   * icons, image, barrier, space and plain views can only be found through the view tree, for
   * example by id lookup on rootLayout.
   */
  protected IconGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout2, View view2, HPIconTextView iconTextView,
      HPIconTextView iconTextView2, HPIconTextView iconTextView3, HPIconTextView iconTextView4,
      HPImageView imageView2, HPIconTextView iconTextView5, Barrier barrier, HPIconTextView iconTextView6, HPIconTextView iconTextView7, HPIconTextView iconTextView8, View view3, Space space, HPIconTextView iconTextView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = constraintLayout2;
  }

  public static IconGridBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null if none was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IconGridBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only provides
    // layout parameters.
    return ViewDataBinding.<IconGridBinding>inflateInternal(inflater,LayoutIds.icon_grid,root,attachToRoot,component);
  }
}
