/*
 * Exposes a single HPTextView label and inflates its layout from LayoutIds.text. The
 * three-argument inflate supplies the default binding component and calls the four-argument form,
 * which returns the binding built by ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;

import app.LayoutIds;

public abstract class TextBinding extends ViewDataBinding {
  @NonNull
  public final HPTextView label;

  protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  @NonNull
  public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                    boolean attachToRoot, @Nullable Object component) {
    // The result is cast to TextBinding, and the view is attached to root only when attachToRoot
    // is true; root, if not null, still supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.text, root, attachToRoot, component);
  }
}
