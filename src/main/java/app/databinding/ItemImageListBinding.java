/*
 * Abstract binding for a list item layout with an image, a label and a nested RecyclerView. The
 * constructor stores all three after ViewDataBinding has taken the component, root and
 * observable-field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class ItemImageListBinding extends ViewDataBinding {
  @NonNull
  public final HPImageView imageView;

  @NonNull
  public final HPTextView labelText;

  @NonNull
  public final RecyclerView itemList;

  protected ItemImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPImageView imageView, HPTextView labelText, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.labelText = labelText;
    this.itemList = itemList;
  }
}
