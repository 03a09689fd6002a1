/*
 * Base binding for a shimmer list item layout; it keeps no view fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class ShimmerItemBinding extends ViewDataBinding {
  /**
   * Receives all eight views in the order a concrete subclass passes them, but only the component,
   * root and field count reach ViewDataBinding.
   */
  protected ShimmerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPImageView titleImageThumbUrlImageView, ConstraintLayout bottomLayout,
      HPTextView titleNameTextView, HPTextView addressTextView,
      ConstraintLayout addressLayout,
      HPIconTextView statusTextView,
      ConstraintLayout mainContainer,
      HPIconTextView arrowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
