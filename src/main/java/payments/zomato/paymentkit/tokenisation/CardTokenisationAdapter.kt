/*
 * Feeds the card tokenisation list through a ListAdapter that diffs CardTokenisationItem lists
 * with CardTokenisationDiffCallback. Each item kind maps to a view type, and each view type maps
 * to a holder. When a row is bound, the code switches on the item and casts the holder, and
 * payment option rows get their click listener from the injected handler.
 */
package payments.zomato.paymentkit.tokenisation

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder

/**
 * These ids are shared by getItemViewType and onCreateViewHolder, and each must stay distinct.
 */
private const val ITEM_VIEW_INFO_SNIPPET = 1
private const val ITEM_VIEW_TYPE_TEXT_HEADER = 2
private const val ITEM_VIEW_TYPE_PAYMENT_OPTION = 3

/**
 * The tokenisation page's list: info snippets, text headers and the user's saved cards as payment
 * options, each drawn by its own view holder.
 */
class CardTokenisationAdapter(
    private val clickEventHandler: CardTokenisationClickEventHandler
) : ListAdapter<CardTokenisationItem, RecyclerView.ViewHolder>(CardTokenisationDiffCallback()) {

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is CardTokenisationItem.InfoSnippetItem -> ITEM_VIEW_INFO_SNIPPET
        is CardTokenisationItem.TextHeaderItem -> ITEM_VIEW_TYPE_TEXT_HEADER
        is CardTokenisationItem.PaymentOptionItem -> ITEM_VIEW_TYPE_PAYMENT_OPTION
    }

    /**
     * Any view type other than the first two, including one that is unknown, gets a
     * PaymentOptionViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ITEM_VIEW_INFO_SNIPPET -> InfoSnippetViewHolder.from(parent)
            ITEM_VIEW_TYPE_TEXT_HEADER -> TextHeaderViewHolder.from(parent)
            else -> PaymentOptionViewHolder.from(parent)
        }

    /**
     * Each holder cast works only because getItemViewType gave this position the view type that
     * created a holder of the matching class. A mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is CardTokenisationItem.InfoSnippetItem -> (holder as InfoSnippetViewHolder).bind(item.infoSnippetData)
            is CardTokenisationItem.TextHeaderItem -> (holder as TextHeaderViewHolder).bind(item.textHeader)
            is CardTokenisationItem.PaymentOptionItem ->
                (holder as PaymentOptionViewHolder).bind(item.option, clickEventHandler.paymentOptionClick)
        }
    }
}
