/*
 * Renders the retry sheet's list with a ListAdapter that diffs RetryItem lists through
 * RetryDiffCallback. Each item kind maps to an integer view type, and that type picks the view
 * holder to inflate. When a row is bound, the item is cast back to the kind its holder was made
 * for, and only payment option holders get the fragment's click listener.
 */
package payments.zomato.paymentkit.retry.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDividerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder
import payments.zomato.paymentkit.retry.RetryFragment

/**
 * These view type ids must stay distinct, because getItemViewType and onCreateViewHolder pair each
 * id with one holder class.
 */
private const val RETRY_VIEW_TYPE_PAYMENT_OPTION: Int = 1
private const val RETRY_VIEW_TYPE_DIVIDER: Int = 2
private const val RETRY_VIEW_TYPE_TEXT_HEADER: Int = 3

/**
 * The retry sheet's list: payment options, dividers and text headers. Only options take taps,
 * through the fragment's click handler.
 */
class RetryAdapter(private val clickEvent: RetryFragment.ClickEventHandler) :
    ListAdapter<RetryItem, RecyclerView.ViewHolder>(RetryDiffCallback()) {

    /**
     * This when is an expression with no else, so it must name every RetryItem subtype. A new
     * subtype also needs a view type here and a holder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is RetryItem.PaymentOptionItem -> RETRY_VIEW_TYPE_PAYMENT_OPTION
        is RetryItem.DividerItem -> RETRY_VIEW_TYPE_DIVIDER
        is RetryItem.TextHeaderItem -> RETRY_VIEW_TYPE_TEXT_HEADER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        RETRY_VIEW_TYPE_PAYMENT_OPTION -> PaymentOptionViewHolder.from(parent)
        RETRY_VIEW_TYPE_DIVIDER -> SectionDividerViewHolder.from(parent)
        // A view type outside the three ids reaches the else branch and throws ClassCastException
        // instead of returning a holder.
        RETRY_VIEW_TYPE_TEXT_HEADER -> TextHeaderViewHolder.from(parent)
        else -> throw ClassCastException("Unknown viewType $viewType")
    }

    /**
     * This dispatches on the holder's class and casts the item at the same position to the
     * matching kind. The cast holds because the holder was created from that item's view type. A
     * holder of any other class is left unbound, since this when is a statement.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PaymentOptionViewHolder -> holder.bind((getItem(position) as RetryItem.PaymentOptionItem).option, clickEvent.paymentOptionClick)
            is SectionDividerViewHolder -> holder.bind((getItem(position) as RetryItem.DividerItem).divider)
            is TextHeaderViewHolder -> holder.bind((getItem(position) as RetryItem.TextHeaderItem).textHeader)
        }
    }
}
