/*
 * Exposes the single icon view of the icon_4 layout as actionView and inflates that layout through
 * the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

import resources.LayoutIds;

public abstract class IconBinding4 extends ViewDataBinding {
   public final HPIconTextView actionView;

   protected IconBinding4(Object bindingComponent, View root, int localFieldCount, HPIconTextView ivProductImage) {
      super(bindingComponent, root, localFieldCount);
      // The one view argument, whatever its parameter name, becomes actionView.
      this.actionView = ivProductImage;
   }

   public static IconBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static IconBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The cast to IconBinding4 holds only if the library's binding for icon_4 is this type or
      // extends it.
      return (IconBinding4)ViewDataBinding.inflateInternal(inflater, LayoutIds.icon_4, root, attachToRoot, component);
   }
}
