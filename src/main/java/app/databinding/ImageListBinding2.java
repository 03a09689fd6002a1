/*
 * Abstract binding for a list layout with a header image above a RecyclerView. No inflate method
 * is declared, so instances come from a subclass or DataBindingUtil. The constructor stores two
 * references after handing the root and component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class ImageListBinding2 extends ViewDataBinding {
   @NonNull
   public final HPImageView listHeaderImage;

   /**
    * RecyclerView that the caller fills. It shows nothing until an adapter is attached.
    */
   @NonNull
   public final RecyclerView listItems;

   protected ImageListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
       HPImageView listHeaderImage, HPTextView listHeaderText, View listContentStart,
       RecyclerView listItems) {
      super(_bindingComponent, _root, _localFieldCount);
      this.listHeaderImage = listHeaderImage;
      this.listItems = listItems;
   }
}
