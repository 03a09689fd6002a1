/*
 * Inflates the media layout and keeps typed references to a media view, a left icon, a right icon
 * and two constraint layouts. The subclass finds each view and passes it to the constructor. The
 * inflate overloads choose the binding component and then hand the work to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

import res.LayoutIds;

public abstract class MediaBinding extends ViewDataBinding {

    /**
     * The fully qualified type is the same ConstraintLayout class as rootLayout, but this field is
     * filled from the last constructor argument.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerCl;
  public final ConstraintLayout rootLayout;

  public final HPMediaView mediaView;

  public final HPIconTextView leftIcon;

  public final HPIconTextView rightIcon;

  /**
   * leftIcon and rightIcon share a type, so their relative order in the argument list decides
   * which one is which.
   */
  protected MediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, HPMediaView mediaView, HPIconTextView leftIcon,
      HPIconTextView rightIcon
            , androidx.constraintlayout.widget.ConstraintLayout containerCl) {
    super(_bindingComponent, _root, _localFieldCount);
        this.containerCl = containerCl;
    this.rootLayout = rootLayout;
    this.mediaView = mediaView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  public static MediaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates using DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates LayoutIds.media under root, attaches it when attachToRoot is true, and returns the
    // binding built for that layout.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.media, root, attachToRoot, component);
  }
}
