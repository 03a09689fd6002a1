/*
 * Exposes one nested OrderStatusBinding, taken from the constructor argument named footerBinding
 * and stored as listItem; the constructor also receives a RecyclerView.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContainerBinding2 extends ViewDataBinding {
  @NonNull
  public final OrderStatusBinding listItem;

  protected ContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, OrderStatusBinding footerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItem = footerBinding;
  }
}
