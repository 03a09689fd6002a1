/*
 * Binds a divider row and exposes the row's ConstraintLayout, a divider, a label, a text separator
 * and a text view as final fields. Callers create it through inflate, which adds the default
 * component and goes through the deprecated overload to inflateInternal with Layouts.dividerRow.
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

import app.res.Layouts;

import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class DividerRowBinding extends ViewDataBinding {

    @NonNull
    public final View textSeparator;

    @NonNull
    public final HPTextView textTv;
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final HPTextView labelView;

  /**
   * textSeparator and textTv come last, after labelView. divider and textSeparator are both plain
   * View, and labelView and textTv are both HPTextView, so a swap between either pair compiles
   * unnoticed.
   */
  protected DividerRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rowLayout, View divider, HPTextView labelView
            , View textSeparator
            , HPTextView textTv) {
    super(_bindingComponent, _root, _localFieldCount);
        this.textSeparator = textSeparator;
        this.textTv = textTv;
    this.divider = divider;
    this.rowLayout = rowLayout;
    this.labelView = labelView;
  }

  @NonNull
  public static DividerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DividerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DividerRowBinding>inflateInternal(inflater, Layouts.dividerRow, parent, attachToParent, component);
  }
}
