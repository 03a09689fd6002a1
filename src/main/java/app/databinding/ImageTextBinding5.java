/*
 * Holds the image and text views of the image_text_5 layout as fields and inflates that layout
 * through the data binding library.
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
public abstract class ImageTextBinding5 extends ViewDataBinding {

    /**
     * imageIv and textTv come from the last two constructor arguments, separately from the three
     * positional views.
     */
    @NonNull
    public final HPImageView imageIv;

    @NonNull
    public final HPTextView textTv;
   /**
    * These three fields take the first three view arguments in order: the image view, the
    * ConstraintLayout and the text view.
    */
   public final HPImageView rootLayout;
   public final ConstraintLayout rootLayout19;
   public final HPTextView shortsRvi;

   protected ImageTextBinding5(Object bindingComponent, View root, int localFieldCount, HPImageView bottomSheetDragHandle, ConstraintLayout size, HPTextView container
            , HPImageView imageIv
            , HPTextView textTv) {
      super(bindingComponent, root, localFieldCount);
        this.imageIv = imageIv;
        this.textTv = textTv;
      this.rootLayout = bottomSheetDragHandle;
      this.rootLayout19 = size;
      this.shortsRvi = container;
   }

   public static ImageTextBinding5 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Both inflate paths end here with the same layout id and the same cast.
    */
   @Deprecated
   public static ImageTextBinding5 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ImageTextBinding5)ViewDataBinding.inflateInternal(inflater, LayoutIds.image_text_5, root, attachToRoot, component);
   }
}
