/*
 * Binding base for a container layout with many headers, lists and labels, of which only the
 * included OrderStatusBinding is kept as a field. A subclass supplies every view, plus that
 * included binding, through the protected constructor in a fixed order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class IncludedViewContainerBinding extends ViewDataBinding {
    /**
     * Binding of an included layout, so its own views are reached through it rather than through
     * this class.
     */
    @NonNull
    public final OrderStatusBinding includedBinding;

    /**
     * Twenty-one arguments follow the base three: twenty views and one included binding; the base
     * arguments go to ViewDataBinding and only includedBinding is stored.
     */
    protected IncludedViewContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           HPIconTextView firstIcon, HPIconTextView secondIcon,
                                           ConstraintLayout headerTitleLayout, ConstraintLayout titleLayout,
                                           ConstraintLayout promoLayout, ConstraintLayout footerFlashLayout,
                                           OrderStatusBinding includedBinding, ConstraintLayout footerActionRow,
                                           HPIconTextView arrowIcon, HPIconTextView headerIcon,
                                           ConstraintLayout shimmerCouponCardView, RecyclerView recyclerView,
                                           View shimmerOrderStatusHeader, View couponCardView,
                                           RecyclerView couponRecyclerView, HPIconTextView shimmerCouponAppliedLabel,
                                           HPIconTextView layoutShimmerOrderStatusListHeader,
                                           HPIconTextView viewCouponsLabel, HPIconTextView noCouponsLabel,
                                           HPIconTextView availableTitle, HPIconTextView deliveryInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
    }
}
