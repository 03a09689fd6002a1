/*
 * Binds a status row with an icon, an action icon and a text label, each kept in a final field.
 * Callers use inflate, which supplies the default binding component and goes through the
 * deprecated overload to inflateInternal with Layouts.statusRow.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.Layouts;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class StatusRowBinding extends ViewDataBinding {
  @NonNull
  public final HPIconTextView actionIcon;

  @NonNull
  public final HPIconTextView iconView;

  @NonNull
  public final HPTextView labelView;

  /**
   * iconView and actionIcon are both HPIconTextView, and iconView comes first; swapping them
   * compiles but puts each icon behind the other's field.
   */
  protected StatusRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPIconTextView iconView, HPIconTextView actionIcon, HPTextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  @NonNull
  public static StatusRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatusRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<StatusRowBinding>inflateInternal(inflater, Layouts.statusRow, parent, attachToParent, component);
  }
}
