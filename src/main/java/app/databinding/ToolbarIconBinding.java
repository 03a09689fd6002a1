/*
 * Inflates the toolbar icon layout and keeps only its root ConstraintLayout as a field. The icon
 * views are still passed to the constructor, and the inflate overloads delegate to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

import res.LayoutIds;

public abstract class ToolbarIconBinding extends ViewDataBinding {
  /**
   * To reach the icons, callers have to go through this root layout.
   */
  public final ConstraintLayout rootLayout;

  protected ToolbarIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, HPIconTextView viewOne, HPIconTextView viewTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public static ToolbarIconBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarIconBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates LayoutIds.toolbarIcon under root and attaches it when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.toolbarIcon, root, attachToRoot, component);
  }
}
