/*
 * Inflates the dispatch frame layout and exposes three of its views as final fields: an overlay
 * view, a frame container and the constraint layout of type DispatchEventsConstraintLayout. The
 * fields are set once in the constructor from views the subclass has already found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.v2.base.DispatchEventsConstraintLayout;

import res.LayoutIds;

public abstract class DispatchFrameBinding extends ViewDataBinding {
  /**
   * Typed only as View, so a caller that needs a specific widget API must cast it.
   */
  public final View overlayView;

  public final FrameLayout frameContainer;

  public final DispatchEventsConstraintLayout dispatchLayout;

  protected DispatchFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, FrameLayout frameContainer, DispatchEventsConstraintLayout dispatchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.frameContainer = frameContainer;
    this.dispatchLayout = dispatchLayout;
  }

  public static DispatchFrameBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component, so callers that never set one get the same
    // result as calling the four-argument form with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DispatchFrameBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates LayoutIds.dispatchFrame and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.dispatchFrame, root, attachToRoot, component);
  }
}
