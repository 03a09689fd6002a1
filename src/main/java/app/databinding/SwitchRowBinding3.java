/*
 * Inflates the switch row layout and exposes its root, switch and icon as final fields. The
 * subclass passes the views in, and the two inflate overloads differ only in the binding component
 * they supply.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

import res.LayoutIds;

public abstract class SwitchRowBinding3 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  /**
   * Using SwitchCompat means its checked state and listeners are read and set through this field.
   */
  public final SwitchCompat switchControl;

  public final HPIconTextView iconView;

  /**
   * The three views have different types, so passing them in the wrong order fails to compile
   * instead of binding the wrong widget.
   */
  protected SwitchRowBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, SwitchCompat switchControl, HPIconTextView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.switchControl = switchControl;
    this.iconView = iconView;
  }

  public static SwitchRowBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's current default component to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwitchRowBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates LayoutIds.switchRow, attaches it to root only when attachToRoot is true, and
    // returns the matching binding.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.switchRow, root, attachToRoot, component);
  }
}
