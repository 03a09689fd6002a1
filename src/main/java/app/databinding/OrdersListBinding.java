/*
 * Holds typed references to the orders-list screen views, including two RecyclerViews, a pay-now
 * view, a refresh view, an empty-state view and an included no-orders binding. A subclass supplies
 * them through the protected constructor, and the final fields keep them for the binding's
 * lifetime.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPOrdersPayNowView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

import app.ui.binding.NoOrdersFoundBinding;

/**
 * Holds the orders list views. Only viewHpNoOrdersFound may be null; the rest are declared non-null.
 */
public abstract class OrdersListBinding extends ViewDataBinding {

    @Nullable
    public final NoOrdersFoundBinding viewHpNoOrdersFound;

    @NonNull
    public final HPImageView image;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final View emptyView;

    @NonNull
    public final HPOrdersPayNowView payNowView;

    /**
     * A ConstraintLayout Group sets the visibility of all its referenced views at once, so
     * changing the group's visibility overrides that of its members.
     */
    @NonNull
    public final Group itemGroup;

    /**
     * A list separate from itemList; each needs its own adapter.
     */
    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final HPRefreshView refreshView;

    protected OrdersListBinding(Object component, View root, int localFieldCount, HPImageView image,
        HPTextView bottomText, CardView cardView, HPIconTextView refreshOrders, Group itemGroup,
        RecyclerView itemList, View orderList, HPTextView topText, HPOrdersPayNowView payNowView,
        ConstraintLayout contentLayout, View emptyView, RecyclerView secondList,
        HPRefreshView refreshView, NoOrdersFoundBinding holder) {
        // The superclass stores the root view and local field count before any view field is
        // assigned.
        super(component, root, localFieldCount);
        this.image = image;
        this.itemGroup = itemGroup;
        this.itemList = itemList;
        this.payNowView = payNowView;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.secondList = secondList;
        this.refreshView = refreshView;
        // viewHpNoOrdersFound comes from the holder argument and may be null, so callers must check it
        // before use.
        this.viewHpNoOrdersFound = holder;
    }

}
