/*
 * Abstract binding for a row with a main image, a thumbnail and three text views. Callers use the
 * three-argument inflate, which adds the default binding component. That overload then inflates
 * LayoutIds.imageTextRow through ViewDataBinding with the given parent and attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.res.LayoutIds;

public abstract class ImageTextRowBinding extends ViewDataBinding {
   @NonNull
   public final HPImageView rowImage;

   @NonNull
   public final HPTextView titleText;

   @NonNull
   public final HPImageView thumbImage;

   @NonNull
   public final HPTextView subtitleText;

   @NonNull
   public final HPTextView detailText;

   /**
    * The three HPTextView parameters titleText, subtitleText and detailText share a type, so
    * reordering them compiles silently. Keep them in this order so each field names the right
    * view; the same holds for rowImage and thumbImage.
    */
   protected ImageTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
       HPImageView rowImage, ConstraintLayout rowLayout, HPTextView titleText,
       HPImageView thumbImage, HPTextView subtitleText, HPTextView detailText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.rowImage = rowImage;
      this.titleText = titleText;
      this.thumbImage = thumbImage;
      this.subtitleText = subtitleText;
      this.detailText = detailText;
   }

   @NonNull
   public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // Supplies the registered default component and defers all inflation to the four-argument
      // overload.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

   @NonNull
   @Deprecated
   public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // With attachToRoot false the row takes root's layout params without being added, which is
      // the usual case when a list parent adds rows itself.
      return ViewDataBinding.<ImageTextRowBinding>inflateInternal(inflater, LayoutIds.imageTextRow, root, attachToRoot, component);
   }
}
