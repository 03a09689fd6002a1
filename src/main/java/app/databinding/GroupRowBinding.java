/*
 * Holds typed references to a row's three icon views, an image, a constraint Group and a linear
 * container. It has no inflate method, so a subclass must find the views and pass them in.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class GroupRowBinding extends ViewDataBinding {
  public final HPIconTextView iconOne;

  public final HPImageView image;

  public final HPIconTextView iconTwo;

  public final Group groupItems;

  public final LinearLayoutCompat linearContainer;

  public final HPIconTextView iconThree;

  protected GroupRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPIconTextView arrow, HPImageView image, HPIconTextView iconView, Group groupItems,
      LinearLayoutCompat linearContainer, HPIconTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Field names do not follow the parameter names: arrow becomes iconOne, iconView becomes
    // iconTwo and textView becomes iconThree, so code using this binding must use the field names.
    this.iconOne = arrow;
    this.image = image;
    this.iconTwo = iconView;
    this.groupItems = groupItems;
    this.linearContainer = linearContainer;
    this.iconThree = textView;
  }
}
