/*
 * Holds the image, icon, RecyclerView and ConstraintLayout of the recycler_3 layout as fields and
 * inflates that layout through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import resources.LayoutIds;

public abstract class RecyclerBinding3 extends ViewDataBinding {
   public final HPImageView image;
   public final HPIconTextView icon;
   public final RecyclerView recyclerView;
   public final ConstraintLayout container;

   /**
    * Fields are filled by position. footerText, a plain View, gets no field.
    */
   protected RecyclerBinding3(Object bindingComponent, View root, int localFieldCount, HPImageView image, HPIconTextView icon, RecyclerView recyclerView, ConstraintLayout container, View footerText) {
      super(bindingComponent, root, localFieldCount);
      this.image = image;
      this.icon = icon;
      this.recyclerView = recyclerView;
      this.container = container;
   }

   /**
    * attachToRoot true adds the inflated view to root; false leaves the caller to add it, with
    * root only supplying layout parameters.
    */
   public static RecyclerBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static RecyclerBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The cast throws ClassCastException if the binding built for recycler_3 is not of this
      // type.
      return (RecyclerBinding3)ViewDataBinding.inflateInternal(inflater, LayoutIds.recycler_3, root, attachToRoot, component);
   }
}
