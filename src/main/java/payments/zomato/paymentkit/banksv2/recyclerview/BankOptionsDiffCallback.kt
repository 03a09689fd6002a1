/*
 * Lets ListAdapter diff bank rows: two rows are the same item when their ids match, and they are
 * rebound only when data-class equality says their contents changed.
 */
package payments.zomato.paymentkit.banksv2.recyclerview

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class BankOptionsDiffCallback : DiffUtil.ItemCallback<BankViewItem>() {
    // The BankViewItem subclasses are data classes, so equality compares their contents.
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: BankViewItem, newItem: BankViewItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: BankViewItem, newItem: BankViewItem): Boolean {
        // Ids come from the wrapped models, so rows of different subtypes that share an id count
        // as the same item.
        return oldItem.id == newItem.id
    }
}
