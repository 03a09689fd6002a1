/*
 * Abstract data-binding class for a layout that exposes one FragmentContainerView. The constructor
 * hands the root, the binding component and the field count to ViewDataBinding, then keeps the
 * container reference.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding extends ViewDataBinding {
   @NonNull
   public final FragmentContainerView fragmentContainer;

   protected FragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
       FragmentContainerView fragmentContainer) {
      super(_bindingComponent, _root, _localFieldCount);
      this.fragmentContainer = fragmentContainer;
   }
}
