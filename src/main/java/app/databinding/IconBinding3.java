/*
 * Exposes the root layout, a divider, a disabled-background view and an icon-text view of a small
 * layout, and inflates it from LayoutIds.iconBinding. The three-argument inflate supplies the
 * default binding component and forwards to the four-argument form, which returns the binding
 * built by ViewDataBinding.inflateInternal.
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

import com.elsavo.app.hpuikit.atom.HPIconTextView;

import app.LayoutIds;

public abstract class IconBinding3 extends ViewDataBinding {

    @NonNull
    public final View disabledBg;
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final HPIconTextView iconText;

  /**
   * rootLayout takes the argument named parent and divider the one named view. view and disabledBg
   * are both plain Views, so their order decides which field gets which.
   */
  protected IconBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout parent, View view, HPIconTextView iconText
            , View disabledBg) {
    super(_bindingComponent, _root, _localFieldCount);
        this.disabledBg = disabledBg;
    this.rootLayout = parent;
    this.divider = view;
    this.iconText = iconText;
  }

  @NonNull
  public static IconBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                     boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IconBinding3 inflate(@NonNull LayoutInflater inflater,
                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding is cast to IconBinding3 and is added to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.iconBinding, root, attachToRoot, component);
  }
}
