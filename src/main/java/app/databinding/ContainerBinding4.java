/*
 * Abstract binding for a layout with a container, an icon and a title. Its constructor hands the
 * component, root and observable-field count to ViewDataBinding and exposes the container layout
 * as a public field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class ContainerBinding4 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  protected ContainerBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, HPImageView iconImage, HPTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
  }
}
