/*
 * Lets DiffUtil match retry rows by id and rebind a row when data-class equality finds changed
 * content.
 */
package payments.zomato.paymentkit.retry.recyclerview

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class RetryDiffCallback : DiffUtil.ItemCallback<RetryItem>() {

    override fun areItemsTheSame(oldItem: RetryItem, newItem: RetryItem) = oldItem.id == newItem.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: RetryItem, newItem: RetryItem): Boolean = oldItem == newItem
}
