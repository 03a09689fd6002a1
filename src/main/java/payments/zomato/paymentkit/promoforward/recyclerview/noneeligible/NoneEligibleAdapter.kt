/*
 * Shows NoneEligibleItem rows in a RecyclerView, and the ListAdapter diffs each submitted list
 * through NoneEligibleDiffCallback. getItemViewType turns each item subclass into an int, and
 * onCreateViewHolder turns that int into the matching holder. onBindViewHolder then branches on
 * the holder class and casts the item back to its subclass. Click handling comes from the listener
 * passed in: payment option rows get paymentOptionClick, expandable rows get
 * expandableClickListener, and dividers get no handler.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.noneeligible

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDividerViewHolder

class NoneEligibleAdapter(val listener: NoneEligibleFragment.ClickEventHandler) :
    ListAdapter<NoneEligibleItem, RecyclerView.ViewHolder>(
        NoneEligibleDiffCallback()
    ) {

    // View types: 1 = payment option, 2 = section divider, 3 = expanded payment option
    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed class, so a new NoneEligibleItem subclass won't
        // compile until it is given a view type here.
        return when (getItem(position)) {
            is NoneEligibleItem.PaymentOptionItem -> 1
            is NoneEligibleItem.ExpandadedPaymentOptionItem -> 3
            is NoneEligibleItem.DividerItem -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds only while item type, view type and holder stay paired. For example, a
        // DividerItem gets type 2, which creates a SectionDividerViewHolder, whose branch casts
        // the item to DividerItem.
        when (holder) {
            is PaymentOptionViewHolder -> holder.bind(
                (getItem(position) as NoneEligibleItem.PaymentOptionItem).option,
                listener.paymentOptionClick
            )
            is SectionDividerViewHolder -> holder.bind(
                (getItem(position) as NoneEligibleItem.DividerItem).divider,
            )
            is ExpandablePaymentOptionViewHolder -> holder.bind(
                (getItem(position) as NoneEligibleItem.ExpandadedPaymentOptionItem).expandablePaymentOption,
                listener.expandableClickListener
            )
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These numbers must match the ones getItemViewType returns.
        return when (viewType) {
            1 -> PaymentOptionViewHolder.from(parent)
            2 -> SectionDividerViewHolder.from(parent)
            3 -> ExpandablePaymentOptionViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

}
