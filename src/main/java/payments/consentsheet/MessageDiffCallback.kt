/*
 * Treats two rows as the same item when their itemId matches, and as unchanged only when equals
 * holds, which for MessageItem compares the wrapped message.
 */
package payments.consentsheet

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class MessageDiffCallback : DiffUtil.ItemCallback<ConsentListItem>() {
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ConsentListItem, newItem: ConsentListItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ConsentListItem, newItem: ConsentListItem): Boolean {
        return oldItem.itemId == newItem.itemId
    }
}
