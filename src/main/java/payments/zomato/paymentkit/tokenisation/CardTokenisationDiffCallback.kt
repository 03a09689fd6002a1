/*
 * Lets DiffUtil match tokenisation rows by their id and then compare their contents with equals to
 * decide whether a row needs rebinding.
 */
package payments.zomato.paymentkit.tokenisation

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

class CardTokenisationDiffCallback : DiffUtil.ItemCallback<CardTokenisationItem>() {
    override fun areItemsTheSame(
        oldItem: CardTokenisationItem,
        newItem: CardTokenisationItem
    ): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * The lint warning is suppressed because this check relies on equals over the item types.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: CardTokenisationItem,
        newItem: CardTokenisationItem
    ): Boolean {
        return oldItem == newItem
    }
}
