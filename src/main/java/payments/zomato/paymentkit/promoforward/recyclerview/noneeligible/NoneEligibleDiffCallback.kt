/*
 * Tells ListAdapter how to diff NoneEligibleItem lists. Rows are matched by id, and a matched pair
 * is rebound only when the old and new values are unequal.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.noneeligible

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

class NoneEligibleDiffCallback : DiffUtil.ItemCallback<NoneEligibleItem>() {
    override fun areItemsTheSame(oldItem: NoneEligibleItem, newItem: NoneEligibleItem): Boolean =
        oldItem.id == newItem.id

    /**
     * Items are data classes, so contents are compared by structural equality.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: NoneEligibleItem,
        newItem: NoneEligibleItem
    ): Boolean {
        return oldItem == newItem
    }

}
