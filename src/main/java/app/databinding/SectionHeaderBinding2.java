/*
 * Abstract data-binding base for a section header. It keeps the included order status binding,
 * passed as orderStatus4, as its section field, which gives callers access to that nested binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class SectionHeaderBinding2 extends ViewDataBinding {

  @NonNull
  public final OrderStatusBinding section;

  protected SectionHeaderBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, HPIconTextView headerIcon, HPTextView title, RecyclerView items,
      OrderStatusBinding orderStatus4, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.section = orderStatus4;
  }
}
