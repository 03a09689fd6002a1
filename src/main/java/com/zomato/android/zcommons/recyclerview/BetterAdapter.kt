/*
 * Serves as a base RecyclerView ListAdapter where each item reports its own view type. DiffUtil
 * matches items by getId and compares their content by getContentKey. Subclasses only build a
 * holder for a view type. Binding hands the item at a position to that holder, and attaching a
 * holder to the window reports an impression for items that ask to be tracked.
 */
package com.zomato.android.zcommons.recyclerview

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.zomato.ui.atomiclib.utils.rv.ItemViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.TrackableItem

/**
 * Base [ListAdapter] whose items supply their own view type, plus an id and a content key used for diffing.
 * Subclasses only provide the view holder for a view type.
 */
abstract class BetterAdapter<ITEM_T : BetterAdapter.AdapterItem> :
    ListAdapter<ITEM_T, ItemViewHolder<*, *>>(GenericDiffCallback<ITEM_T>()) {

    override fun getItemViewType(position: Int): Int {
        return getItem(position).getType()
    }

    override fun onBindViewHolder(holder: ItemViewHolder<*, *>, position: Int) {
        // This unchecked cast holds only if createItemViewHolder returns, for each view type, a
        // holder that accepts the item type producing that view type.
        @Suppress("UNCHECKED_CAST")
        (holder as ItemViewHolder<ITEM_T, *>).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*, *> {
        return createItemViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: ItemViewHolder<*, *>) {
        // adapterPosition is negative while a holder has no current position, so this guard keeps
        // getItem from being called with an out-of-range index.
        if (holder.adapterPosition < 0 || holder.adapterPosition >= itemCount) {
            return
        }
        // An impression is sent only when the item implements TrackableItem and its shouldTrack
        // returns true.
        val item = getItem(holder.adapterPosition)?.takeIf { it is TrackableItem && it.shouldTrack() }
        item?.let {
            (it as TrackableItem).trackImpression(holder.adapterPosition)
        }
    }

    protected abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*, *>

    interface AdapterItem : CommonsSnippetData {
        fun getId(): String
        fun getContentKey(): String
    }

    class GenericDiffCallback<ITEM_T : AdapterItem> : DiffUtil.ItemCallback<ITEM_T>() {
        /**
         * Equal ids make DiffUtil treat the pair as one item that may have changed, not as a
         * removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: ITEM_T, newItem: ITEM_T): Boolean {
            return oldItem.getId() == newItem.getId()
        }

        /**
         * Equal content keys mean the item is not rebound, even if other fields differ.
         */
        override fun areContentsTheSame(oldItem: ITEM_T, newItem: ITEM_T): Boolean {
            return oldItem.getContentKey() == newItem.getContentKey()
        }
    }
}
