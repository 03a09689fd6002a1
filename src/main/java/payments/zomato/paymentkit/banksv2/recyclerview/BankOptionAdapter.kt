/*
 * Shows the curated bank list in a RecyclerView. Each row subtype maps to a view type number, and
 * that number picks a view holder factory. Binding casts the item back by holder class and passes
 * the matching click callback from the listener. The numbers in getItemViewType and
 * onCreateViewHolder must match, or binding throws ClassCastException. List updates are diffed by
 * BankOptionsDiffCallback.
 */
package payments.zomato.paymentkit.banksv2.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.banksv2.BankOptionsClickHandler
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageWithDescriptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDividerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder

class BankOptionAdapter(val listener: BankOptionsClickHandler) : ListAdapter<BankViewItem, RecyclerView.ViewHolder>(BankOptionsDiffCallback()) {
    /**
     * The when covers every subtype of the sealed class, so a new subtype won't compile until it
     * gets a number here.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when(item) {
            is BankViewItem.HeaderItem -> 1
            is BankViewItem.DividerItem -> 2
            is BankViewItem.BankOptionItem -> 3
            is BankViewItem.BankImageOptionItem -> 4
        }
    }

    /**
     * Dividers are not clickable, so they get no callback.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is TextHeaderViewHolder -> holder.bind((getItem(position) as BankViewItem.HeaderItem).textHeader, listener.textHeaderClick)
            is PaymentOptionViewHolder -> holder.bind((getItem(position) as BankViewItem.BankOptionItem).option, listener.bankOptionClick)
            is ImageWithDescriptionViewHolder -> holder.bind((getItem(position) as BankViewItem.BankImageOptionItem).option, listener.imageWithDescriptionClick)
            is SectionDividerViewHolder -> holder.bind((getItem(position) as BankViewItem.DividerItem).divider)
        }
    }

    /**
     * Only numbers 1 to 4 are valid; any other value means getItemViewType gained a case that this
     * method lacks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            1 -> TextHeaderViewHolder.from(parent)
            2 -> SectionDividerViewHolder.from(parent)
            3 -> PaymentOptionViewHolder.from(parent)
            4 -> ImageWithDescriptionViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }
}
