/*
 * Abstract holder for a ConstraintLayout with two text views. It stores only rootLayout, so the
 * title and subtitle can only be reached through the view tree, and it has no inflate method, so
 * instances come only from a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class TwoTextBinding2 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  protected TwoTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout2, HPTextView titleView, HPTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = constraintLayout2;
  }
}
