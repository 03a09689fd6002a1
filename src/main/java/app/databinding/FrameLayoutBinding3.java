/*
 * Exposes the one FrameLayout of its layout as the frame field, set once by the constructor after
 * the base binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding3 extends ViewDataBinding {
   public final FrameLayout frame;

   protected FrameLayoutBinding3(Object bindingComponent, View root, int localFieldCount, FrameLayout frame) {
      super(bindingComponent, root, localFieldCount);
      this.frame = frame;
   }
}
