/*
 * Shows a mixed list of MultipleEligibleItem rows in a RecyclerView. getItemViewType maps each
 * sealed subclass to an integer code, onCreateViewHolder turns that code into the matching holder,
 * and onBindViewHolder pairs the holder with its item again. Payment option rows also get their
 * click callbacks from the shared listener. New lists are compared by
 * MultipleEligibleDiffCallback.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.multieligible

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDividerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder

/**
 * Only payment option and expandable payment option rows take a callback from listener.
 */
class MultipleEligibleAdapter(
    val listener: MultipleEligibleFragment.ClickEventHandler
) : ListAdapter<MultipleEligibleItem, RecyclerView.ViewHolder>(MultipleEligibleDiffCallback()) {

    /**
     * These codes must stay distinct and agree between getItemViewType and onCreateViewHolder,
     * because an unmatched code reaches the throwing else branch.
     */
    companion object {
        private const val MULTIPLE_ELIGIBLE_VIEW_TYPE_PAYMENT_OPTION = 1
        private const val MULTIPLE_ELIGIBLE_VIEW_TYPE_DIVIDER = 2
        private const val MULTIPLE_ELIGIBLE_VIEW_TYPE_TEXT_HEADER = 3
        private const val MULTIPLE_ELIGIBLE_VIEW_TYPE_EXPANDABLE_PAYMENT_OPTION = 4
    }

    override fun getItemViewType(position: Int): Int {
        // No else is needed because MultipleEligibleItem is sealed, so a new subclass fails to
        // compile here until it gets a code.
        return when (getItem(position)) {
            is MultipleEligibleItem.PaymentOptionItem -> MULTIPLE_ELIGIBLE_VIEW_TYPE_PAYMENT_OPTION
            is MultipleEligibleItem.DividerItem -> MULTIPLE_ELIGIBLE_VIEW_TYPE_DIVIDER
            is MultipleEligibleItem.TextHeaderItem -> MULTIPLE_ELIGIBLE_VIEW_TYPE_TEXT_HEADER
            is MultipleEligibleItem.ExpandedPaymentOptionItem -> MULTIPLE_ELIGIBLE_VIEW_TYPE_EXPANDABLE_PAYMENT_OPTION
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on the view type chosen for this position. For example, only
        // PaymentOptionItem yields code 1, and only code 1 creates a PaymentOptionViewHolder, so
        // the cast holds. A holder of any other class is left unbound.
        when (holder) {
            is PaymentOptionViewHolder -> {
                val paymentOptionItem = getItem(position) as MultipleEligibleItem.PaymentOptionItem
                holder.bind(paymentOptionItem.option, listener.paymentOptionClick)
            }

            is SectionDividerViewHolder -> {
                val sectionDividerItem = getItem(position) as MultipleEligibleItem.DividerItem
                holder.bind(sectionDividerItem.divider)
            }

            is TextHeaderViewHolder -> {
                val textHeaderItem = getItem(position) as MultipleEligibleItem.TextHeaderItem
                holder.bind(textHeaderItem.textHeader)
            }

            is ExpandablePaymentOptionViewHolder -> {
                val expandablePaymentOptionItem = getItem(position) as MultipleEligibleItem.ExpandedPaymentOptionItem
                holder.bind(expandablePaymentOptionItem.expandablePaymentOption, listener.expandablePaymentOptionClick)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MULTIPLE_ELIGIBLE_VIEW_TYPE_PAYMENT_OPTION -> PaymentOptionViewHolder.from(parent)
            MULTIPLE_ELIGIBLE_VIEW_TYPE_DIVIDER -> SectionDividerViewHolder.from(parent)
            MULTIPLE_ELIGIBLE_VIEW_TYPE_TEXT_HEADER -> TextHeaderViewHolder.from(parent)
            MULTIPLE_ELIGIBLE_VIEW_TYPE_EXPANDABLE_PAYMENT_OPTION -> ExpandablePaymentOptionViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }
}
