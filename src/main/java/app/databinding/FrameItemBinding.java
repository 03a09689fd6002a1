/*
 * Holds references to five views of the frame_item layout, one of them a nested MediaCardBinding2,
 * and creates instances by inflation. The one-argument inflate adds the default binding component,
 * and the two-argument form calls ViewDataBinding.inflateInternal with no parent. The protected
 * constructor receives every view the concrete subclass mapped and keeps only the ones with
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.res.LayoutIds;

public abstract class FrameItemBinding extends ViewDataBinding {
  public final HPIconTextView firstIcon;

  public final HPImageView imageView;

  public final HPTextView textView;

  /**
   * frameItem is itself a binding, so its views are reached through its own fields rather than
   * directly through this one.
   */
  public final MediaCardBinding2 frameItem;

  public final HPIconTextView lastIcon;

  /**
   * Of the thirteen view arguments, only firstIcon, imageView2, textView2, mediaCardBinding and
   * iconTextView2 are kept; the FrameLayouts, ConstraintLayouts, Barrier and plain Views are not
   * reachable through this binding.
   */
  protected FrameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPIconTextView firstIcon, HPImageView imageView2, FrameLayout frameLayout2, ConstraintLayout constraintLayout2,
      FrameLayout frameLayout3, HPTextView textView2, MediaCardBinding2 mediaCardBinding,
      FrameLayout frameLayout4, ConstraintLayout constraintLayout3, HPIconTextView iconTextView2, View view2,
      Barrier barrier, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.imageView = imageView2;
    this.textView = textView2;
    this.frameItem = mediaCardBinding;
    this.lastIcon = iconTextView2;
  }

  public static FrameItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameItemBinding inflate(LayoutInflater inflater, Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent, so its own layout
    // parameters are not resolved against a container until the caller adds it to one.
    return ViewDataBinding.<FrameItemBinding>inflateInternal(inflater,LayoutIds.frame_item,null,false,component);
  }
}
