/*
 * Holds references to the root and four child views of the icon_row layout, and inflates that
 * layout either with the default binding component or with one the caller supplies. The protected
 * constructor receives the views from the concrete subclass and keeps all of them except the
 * trailing plain View.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

import app.res.LayoutIds;

public abstract class IconRowBinding4 extends ViewDataBinding {
  public final HPIconTextView firstIcon;

  public final HPIconTextView secondIcon;

  public final ConstraintLayout rootLayout;

  public final LinearLayoutCompat container;

  public final HPIconTextView thirdIcon;

  /**
   * Argument order differs from field order: the ConstraintLayout comes first here and becomes
   * rootLayout, and the three icons and the LinearLayoutCompat follow. A subclass that passes
   * views in field order would cross these assignments.
   */
  protected IconRowBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout2, HPIconTextView iconTextView, HPIconTextView iconTextView2,
      LinearLayoutCompat linearLayoutCompat2,
      HPIconTextView iconTextView3, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = constraintLayout2;
    this.firstIcon = iconTextView;
    this.secondIcon = iconTextView2;
    this.container = linearLayoutCompat2;
    // view2 is accepted but not stored, so it can't be reached through this binding.
    this.thirdIcon = iconTextView3;
  }

  public static IconRowBinding4 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IconRowBinding4 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Hands the icon_row layout id to inflateInternal, which picks the concrete binding class and
    // calls its constructor.
    return ViewDataBinding.<IconRowBinding4>inflateInternal(inflater,LayoutIds.icon_row,root,attachToRoot,component);
    }
}
