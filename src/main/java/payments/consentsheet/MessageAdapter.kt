/*
 * RecyclerView adapter that shows each ConsentListItem in a PaymentItemViewHolder and diffs
 * submitted lists with MessageDiffCallback.
 */
package payments.consentsheet

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.holders.PaymentItemViewHolder

class MessageAdapter : ListAdapter<ConsentListItem, RecyclerView.ViewHolder>(MessageDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // An exhaustive when over the sealed class, so adding a new subtype requires a new branch
        // here.
        return when (getItem(position)) {
            is ConsentListItem.MessageItem -> TYPE_MESSAGE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any view type other than TYPE_MESSAGE throws.
            TYPE_MESSAGE -> PaymentItemViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PaymentItemViewHolder) {
            // The cast holds while MessageItem is the only subtype.
            holder.bind((getItem(position) as ConsentListItem.MessageItem).message)
        }
    }

    companion object {
        private const val TYPE_MESSAGE = 1
    }
}
