/*
 * Holds the image, RecyclerView and ViewPager2 of the view_pager_2 layout as fields and inflates
 * that layout through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elsavo.app.hpuikit.atom.HPImageView;

import resources.LayoutIds;

public abstract class ViewPagerBinding2 extends ViewDataBinding {
   public final HPImageView image;
   public final RecyclerView recyclerView;
   public final ViewPager2 viewPager;

   /**
    * The fields take the first, third and fifth view arguments.
    */
   protected ViewPagerBinding2(Object bindingComponent, View root, int localFieldCount, HPImageView image, ConstraintLayout description, RecyclerView recyclerView, TextView textView, ViewPager2 viewPager, TextView footerText) {
      // description, textView and footerText are taken but not stored, so no field exposes them.
      super(bindingComponent, root, localFieldCount);
      this.image = image;
      this.recyclerView = recyclerView;
      this.viewPager = viewPager;
   }

   /**
    * Passes the library's default binding component, which stays null unless the app has set one
    * through DataBindingUtil.
    */
   public static ViewPagerBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ViewPagerBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // Throws ClassCastException if the binding made for view_pager_2 is not of this type.
      return (ViewPagerBinding2)ViewDataBinding.inflateInternal(inflater, LayoutIds.view_pager_2, root, attachToRoot, component);
   }
}
