/*
 * Holds typed references to the order listing screen's views, so callers read them as final fields
 * fixed at construction. inflate builds the binding from the layout id in LayoutIds. The
 * three-argument form forwards to the four-argument one with the default binding component. No
 * variables, setters or observable state are declared here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.molecule.HPOrdersPayNowView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;
import com.elsavo.app.utility.HPToolbarView;

import app.resources.LayoutIds;
import app.ui.binding.NoOrdersFoundBinding;

/**
 * Views of the order listing tab (fragment_hp_order_listing): the toolbar, the filter list, the
 * orders list in a refresh view, the included "no orders" state and the pay-now bar. OrdersPageBinding
 * supplies them from its bindings array.
 */
public abstract class FragmentHpOrderListingBinding extends ViewDataBinding {

    @NonNull
    public final HPToolbarView toolbar;
    @NonNull
    public final RecyclerView ordersList;
    @NonNull
    public final Group filtersGroup;
    /**
     * A ConstraintLayout Group draws nothing itself; a visibility change on it applies to each
     * view it references, so the filter views show or hide together.
     */
    @NonNull
    public final HPRefreshView refreshView;
    @NonNull
    public final RecyclerView productsRv;
    /**
     * This is the binding of an included layout, not a view, so the empty-state views are reached
     * through its own fields.
     */
    @NonNull
    public final NoOrdersFoundBinding viewHpNoOrdersFound;
    @NonNull
    public final View hpPayNowShadow;
    @NonNull
    public final ConstraintLayout hpPayNowCl;
    @NonNull
    public final HPOrdersPayNowView hpPayNow;

    /**
     * ordersList and productsRv share a type, so a swap compiles and fills the wrong list.
     */
    protected FragmentHpOrderListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HPToolbarView toolbar, RecyclerView ordersList, Group filtersGroup, HPRefreshView refreshView,
            RecyclerView productsRv, NoOrdersFoundBinding viewHpNoOrdersFound, View hpPayNowShadow,
            ConstraintLayout hpPayNowCl, HPOrdersPayNowView hpPayNow) {
        // The base uses _localFieldCount to size its table of observable-field listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.ordersList = ordersList;
        this.filtersGroup = filtersGroup;
        this.refreshView = refreshView;
        this.productsRv = productsRv;
        this.viewHpNoOrdersFound = viewHpNoOrdersFound;
        this.hpPayNowShadow = hpPayNowShadow;
        this.hpPayNowCl = hpPayNowCl;
        this.hpPayNow = hpPayNow;
    }

    @NonNull
    public static FragmentHpOrderListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // getDefaultComponent returns whatever component was registered through
        // DataBindingUtil.setDefaultComponent, and null if none was.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHpOrderListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for its root. With
        // attachToRoot false, root only supplies layout params and the tree stays detached.
        return ViewDataBinding.<FragmentHpOrderListingBinding>inflateInternal(inflater, LayoutIds.FRAGMENT_HP_ORDER_LISTING,
                root, attachToRoot, component);
    }
}
