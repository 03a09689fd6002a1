/*
 * Abstract data-binding class for the caption layout. A generated subclass passes in the inflated
 * views, and the label and value text views are kept as public fields. The static inflate methods
 * build an instance from the caption layout resource through ViewDataBinding, and the
 * three-argument one delegates to the four-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CaptionBinding extends ViewDataBinding {

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  protected CaptionBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, AppCompatImageView expressPayFeedbackIcon, AppCompatImageView imageIcon,
      AppCompatImageView footerIcon, TextView labelText, TextView valueText,
      Space footerSpace, Space footerSpace2) {
    super(_bindingComponent, _root, _localFieldCount);
    // labelText and valueText are both TextView, so their order in the call alone decides
    // which field gets which view.
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @NonNull
  public static CaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing DataBindingUtil.getDefaultComponent() lets callers avoid the deprecated overload
    // while still using whatever default component the app has set, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the caption layout into root, attaching it only when attachToRoot
    // is true, and returns the binding typed as CaptionBinding.
    return ViewDataBinding.<CaptionBinding>inflateInternal(inflater, resources.LayoutIds.captionLayout, root, attachToRoot, component);
  }
}
