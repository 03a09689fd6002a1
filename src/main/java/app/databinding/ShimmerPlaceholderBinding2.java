/*
 * Base binding for a shimmer placeholder layout; it keeps no view fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class ShimmerPlaceholderBinding2 extends ViewDataBinding {
  /**
   * Only the first three arguments reach the parent.
   */
  protected ShimmerPlaceholderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View leftSpace, View rightSpace, HPImageView placeholderIcon, View placeholderLine,
      View placeholderLine2, ShimmerFrameLayout rootLayout, View spaceLeftBarrier,
      View spaceRightBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
