/*
 * Exposes the root ConstraintLayout of an icon layout and inflates it from LayoutIds.iconLayout.
 * The three-argument inflate adds the default binding component and calls the four-argument form.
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

public abstract class IconLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  protected IconLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPIconTextView iconText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static IconLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates LayoutIds.iconLayout and returns its binding cast to this class;
    // with attachToRoot false the view is left for the caller to add.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.iconLayout, root, attachToRoot, component);
  }
}
