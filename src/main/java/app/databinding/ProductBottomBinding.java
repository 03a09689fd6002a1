/*
 * Base binding for the product bottom layout, keeping only two views as fields. One of them is the
 * binding of a nested order status layout. The subclass constructor supplies every found view, and
 * the base ViewDataBinding keeps the root and binding component.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class ProductBottomBinding extends ViewDataBinding {
    /**
     * Typed as OrderStatusBinding, so the header section is reached through its own binding object
     * rather than a plain view.
     */
    public final OrderStatusBinding headerView;
    public final ConstraintLayout contentLayout;


    /**
     * Of the many view arguments, only headerView and contentLayout are copied into fields;
     * callers needing any other view must find it another way.
     */
    protected ProductBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, HPImageView headerImage, View headerImout, HPIconTextView iconFresh, HPIconTextView iconHot, RecyclerView categoryList, OrderStatusBinding headerView, HPIconTextView iconSearch, RecyclerView itemList, HPIconTextView iconCart, HPIconTextView iconPlus, HPIconTextView iconMinus, ConstraintLayout contentLayout, View buttonCompat, View mIcon, View trackBtn, HPIconTextView mDate, HPIconTextView mDiscount, HPIconTextView mAnswer, HPIconTextView mNext, HPIconTextView mPrice, HPIconTextView mhpButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.contentLayout = contentLayout;
    }

}
