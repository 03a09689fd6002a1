/*
 * Tells ListAdapter how to compare MultipleEligibleItem lists. Rows with equal id count as the
 * same row, and data class equality then decides whether that row must be bound again.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.multieligible

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class MultipleEligibleDiffCallback : DiffUtil.ItemCallback<MultipleEligibleItem>() {

    override fun areItemsTheSame(oldItem: MultipleEligibleItem, newItem: MultipleEligibleItem): Boolean {
        return oldItem.id == newItem.id
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: MultipleEligibleItem, newItem: MultipleEligibleItem): Boolean {
        return oldItem == newItem
    }
}
