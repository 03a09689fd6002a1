/*
 * Holds the views of the item_info layout as fields, filled once in the constructor, and inflates
 * that layout through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import resources.LayoutIds;

import androidx.annotation.NonNull;
public abstract class ItemInfoBinding extends ViewDataBinding {

    @NonNull
    public final HPImageView image;

    @NonNull
    public final HPTextView subtitleHtv;

    @NonNull
    public final HPTextView timestampHtv;

    @NonNull
    public final HPTextView titleHtv;
   /**
    * These five fields map from the first five arguments by position, not name. rootLayout18 gets
    * the ConstraintLayout first argument and rootLayout the second, an image. systemText, title
    * and subTitle get the three text views in order.
    */
   public final HPImageView rootLayout;
   public final ConstraintLayout rootLayout18;
   public final HPTextView systemText;
   public final HPTextView title;
   public final HPTextView subTitle;

   protected ItemInfoBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout bottomSheetDragHandle, HPImageView subTitle, HPTextView size, HPTextView totalTop, HPTextView subTitleText
            , HPImageView image
            , HPTextView subtitleHtv
            , HPTextView timestampHtv
            , HPTextView titleHtv) {
      super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.subtitleHtv = subtitleHtv;
        this.timestampHtv = timestampHtv;
        this.titleHtv = titleHtv;
      this.rootLayout18 = bottomSheetDragHandle;
      this.rootLayout = subTitle;
      this.systemText = size;
      this.title = totalTop;
      this.subTitle = subTitleText;
   }

   public static ItemInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // If the binding the library makes for item_info is not this type or a subclass, the cast
      // throws ClassCastException.
      return (ItemInfoBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.item_info, root, attachToRoot, component);
   }
}
