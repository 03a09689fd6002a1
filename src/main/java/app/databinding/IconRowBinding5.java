/*
 * Abstract binding for the icon row layout. It exposes the root layout and three icon views as
 * final fields, filled by a concrete subclass through the protected constructor. The static
 * inflate methods create an instance from LayoutIds.icon_row.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class IconRowBinding5 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HPIconTextView leftIcon;

  @NonNull
  public final HPIconTextView centerIcon;

  @NonNull
  public final HPIconTextView rightIcon;

  /**
   * Views arrive by position, and the three HPIconTextView parameters share one type. Swapping
   * leftIcon, centerIcon or rightIcon at the call site would compile but bind the wrong view.
   */
  protected IconRowBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      HPImageView mockIcon, ConstraintLayout rootLayout, HPIconTextView leftIcon,
      HPIconTextView centerIcon, HPIconTextView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
  }

  @NonNull
  public static IconRowBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which may be null, to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconRowBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates LayoutIds.icon_row, adding it to root only when attachToRoot is true, and returns
    // the binding as this type.
    return ViewDataBinding.<IconRowBinding5>inflateInternal(inflater, LayoutIds.icon_row, root, attachToRoot, component);
  }
}
