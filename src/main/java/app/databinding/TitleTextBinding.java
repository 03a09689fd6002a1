/*
 * Abstract data-binding class for a title text layout that exposes one TextView and inflates that
 * layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  protected TitleTextBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, TextView extraInputEditText, TextView linkText) {
    super(_bindingComponent, _root, _localFieldCount);
    // titleText is filled from the second view argument, linkText, not the first.
    this.titleText = linkText;
  }

  @NonNull
  public static TitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not attached to any view,
    // and the caller must add it where it belongs.
    return ViewDataBinding.<TitleTextBinding>inflateInternal(inflater, resources.LayoutIds.titleTextLayout, null, false, component);
  }
}
