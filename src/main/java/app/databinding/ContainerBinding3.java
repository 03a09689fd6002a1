/*
 * Exposes the one FrameLayout of its layout as the container field, set once in the constructor
 * from the frame argument.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding3 extends ViewDataBinding {
   public final FrameLayout container;

   protected ContainerBinding3(Object bindingComponent, View root, int localFieldCount, FrameLayout frame) {
      super(bindingComponent, root, localFieldCount);
      this.container = frame;
   }
}
