/*
 * Abstract data-binding class for the icon text layout. It keeps the HPIconTextView passed by a
 * generated subclass as iconText and inflates that layout through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class IconTextBinding4 extends ViewDataBinding {

  @NonNull
  public final HPIconTextView iconText;

  protected IconTextBinding4(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, HPIconTextView iconText, HPImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconText = iconText;
  }

  @NonNull
  public static IconTextBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers avoid the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconTextBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates iconTextLayout into root, attaching it only when attachToRoot is true, and returns
    // the binding typed as IconTextBinding4.
    return ViewDataBinding.<IconTextBinding4>inflateInternal(inflater, resources.LayoutIds.iconTextLayout, root, attachToRoot, component);
  }
}
