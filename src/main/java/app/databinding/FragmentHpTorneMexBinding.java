/*
 * Holds the semi-serviceable page's views as final fields, filled once by a concrete subclass in
 * constructor order. inflate resolves the layout through LayoutIds. It always uses the default
 * binding component, because no overload accepts one. The class declares no variables or setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.ui.binding.IncludedToolbarBinding;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

/**
 * Binding base of fragment_hp_semi_serviceable, the semi-serviceable products page: its message
 * and header texts, its product list, its refresh view and the included "no products found" state.
 */
public abstract class FragmentHpTorneMexBinding extends ViewDataBinding {
  @NonNull
  public final HPRefreshView refreshView;

  @NonNull
  public final HPTextView torneMexMsgTextHtv;

  @NonNull
  public final HPTextView torneMexHeaderTextHtv;

  @NonNull
  public final RecyclerView torneMexProductsRv;

  /**
   * This is the binding of an included layout, not a view, so its views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final IncludedToolbarBinding viewHpNoProductsFound;

  /**
   * The two HPTextView parameters share a type, so swapping the message and the header still
   * compiles.
   */
  protected FragmentHpTorneMexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPRefreshView refreshView, HPTextView torneMexMsgTextHtv, HPTextView torneMexHeaderTextHtv,
      RecyclerView torneMexProductsRv, IncludedToolbarBinding viewHpNoProductsFound) {
    // _localFieldCount sets how many observable-field listener slots the base allocates.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshView = refreshView;
    this.torneMexMsgTextHtv = torneMexMsgTextHtv;
    this.torneMexHeaderTextHtv = torneMexHeaderTextHtv;
    this.torneMexProductsRv = torneMexProductsRv;
    this.viewHpNoProductsFound = viewHpNoProductsFound;
  }

  @NonNull
  public static FragmentHpTorneMexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The mapper builds NoProductsBinding, this class's subclass, for the layout's tag.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.FRAGMENT_HP_SEMI_SERVICEABLE, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
