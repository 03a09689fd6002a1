/*
 * Inflates the icon-buttons layout and gives callers three icon views as final fields. The
 * subclass resolves the views and passes them to the constructor by position, and the two inflate
 * overloads differ only in which binding component they use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import res.LayoutIds;

public abstract class IconButtonsBinding extends ViewDataBinding {
  public final HPIconTextView iconOne;

  public final HPIconTextView iconTwo;

  public final HPIconTextView iconThree;

  /**
   * Views are taken by position. iconOne, iconTwo and iconThree share one type, so passing them in
   * a different order compiles but swaps the fields.
   */
  protected IconButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPIconTextView iconOne, HPIconTextView iconTwo, HPIconTextView iconThree,
      HPTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
  }

  public static IconButtonsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's current default component to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IconButtonsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates LayoutIds.iconButtons, attaches it to root when attachToRoot is true, and returns
    // the matching binding.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.iconButtons, root, attachToRoot, component);
  }
}
