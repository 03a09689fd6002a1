/*
 * Holds references to an icon, a media view and a ConstraintLayout from the media_card layout, and
 * inflates that layout. The constructor takes two ConstraintLayouts: the first, named container,
 * is not stored, and the second becomes rootLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

import app.res.LayoutIds;

public abstract class MediaCardBinding6 extends ViewDataBinding {

  public final HPIconTextView iconView;

  public final HPMediaView mediaView;

  public final ConstraintLayout rootLayout;

  /**
   * Only iconTextView, hPMediaView and constraintLayout2 are kept; container is passed in but
   * cannot be reached through this binding.
   */
  protected MediaCardBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, HPIconTextView iconTextView, HPMediaView hPMediaView,
      ConstraintLayout constraintLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconTextView;
    this.mediaView = hPMediaView;
    this.rootLayout = constraintLayout2;
  }

  public static MediaCardBinding6 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null if none was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaCardBinding6 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Passes the media_card layout id to inflateInternal, which creates the concrete binding and
    // calls the constructor above.
    return ViewDataBinding.<MediaCardBinding6>inflateInternal(inflater,LayoutIds.media_card,root,attachToRoot,component);
  }
}
