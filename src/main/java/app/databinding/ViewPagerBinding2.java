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

/**
 * Base binding for view_pager_2 with an image, a RecyclerView and a ViewPager2.
 */
public abstract class ViewPagerBinding2 extends ViewDataBinding {
   public final HPImageView image;
   public final RecyclerView recyclerView;
   public final ViewPager2 viewPager;

   /**
    * The fields take the first, third and fifth view arguments. descriptionText is the
    * RecyclerView and imageFlipper is the ViewPager2.
    */
   protected ViewPagerBinding2(Object bindingComponent, View root, int localFieldCount, HPImageView amazonLikeCardImage, ConstraintLayout description, RecyclerView descriptionText, TextView textView, ViewPager2 imageFlipper, TextView footerText) {
      super(bindingComponent, root, localFieldCount);
      this.image = amazonLikeCardImage;
      this.recyclerView = descriptionText;
      this.viewPager = imageFlipper;
   }

   public static ViewPagerBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ViewPagerBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ViewPagerBinding2)ViewDataBinding.inflateInternal(inflater, LayoutIds.view_pager_2, root, attachToRoot, component);
   }
}
