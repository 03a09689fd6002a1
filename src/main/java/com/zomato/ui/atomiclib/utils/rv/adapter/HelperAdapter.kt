/*
 * Backs a RecyclerView adapter with one private ArrayList and pairs each edit with the matching
 * notify call. Index-based edits ignore out-of-range indices instead of throwing, except
 * getItemAt. Attach, detach and recycle callbacks are forwarded to holders that implement the
 * listener interfaces. Items implementing TrackableItem report an impression when their view
 * attaches.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.TrackableItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.RecycleAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAttachmentListener

abstract class HelperAdapter<ITEM, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    /**
     * getItems and getMutableItems return this same instance, so edits made through them send no
     * notify call.
     */
    private val items: ArrayList<ITEM> = ArrayList()

    /**
     * The index may equal the size to append: with 3 items, index 3 appends, while -1 or 4 is
     * silently ignored.
     */
    open fun addItem(item: ITEM, index: Int = items.size) {
        if (index in 0..itemCount) {
            if (index == itemCount) {
                items.add(item)
            } else {
                items.add(index, item)
            }
            notifyItemInserted(index)
        }
    }

    open fun getItem(index: Int): ITEM? {
        return if (index in 0..(itemCount - 1)) {
            items[index]
        } else {
            null
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    open fun addItems(list: List<ITEM>, index: Int = items.size) {
        // An empty list or an index outside 0..size changes nothing and sends no notification.
        if (list.isEmpty() || index !in 0..itemCount) {
            return
        }
        if (index == itemCount) {
            items.addAll(list)
        } else {
            items.addAll(index, list)
        }
        notifyItemRangeInserted(index, list.size)
    }

    fun clear() {
        if (items.isEmpty()) {
            return
        }
        items.clear()
        // Every position vanishes, so the whole set is refreshed; clearing an empty list sends
        // nothing.
        notifyDataSetChanged()
    }

    fun clearItems() = clear()

    open fun getItemAt(index: Int): ITEM {
        return items[index]
    }

    fun getItems(): ArrayList<ITEM> {
        return items
    }

    /**
     * This will return the current list being used by the adapter
     */
    protected fun getMutableItems(): ArrayList<ITEM> {
        return items
    }

    fun removeElement(item: ITEM) {
        if (items.isEmpty()) {
            return
        }
        val position = items.indexOf(item)
        if (position >= 0) {
            removeItem(position)
        }
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        // Only handle holders whose adapter position is valid for the current items
        if (holder.adapterPosition < items.size && holder.adapterPosition != RecyclerView.NO_POSITION) {
            val itemToCheck: ITEM = items[holder.adapterPosition]
            // Tracking runs on every attach, so an item scrolled out and back in reports again
            // whenever shouldTrack still returns true.
            if (itemToCheck is TrackableItem) {
                if (itemToCheck.shouldTrack()) {
                    itemToCheck.trackImpression(holder.adapterPosition)
                }
            }
            if (holder is WindowAttachmentListener) {
                holder.onAttachToWindow()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        // Unlike the attach path, detach is forwarded without checking the adapter position.
        if (holder is WindowAttachmentListener) {
            holder.onDetachFromWindow()
        }
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        if (holder is RecycleAwareViewHolder<*>) {
            holder.onRecycled(holder)
        }
    }

    open fun removeRange(startPosition: Int, count: Int) {
        if (startPosition > -1 && count > 0) {
            // Each removeAt(startPosition) shifts the next item down, so repeating it count times
            // removes a contiguous block: [a, b, c, d] with (1, 2) leaves [a, d]. A block running
            // past the end removes nothing.
            val endIndex = startPosition + count
            if (endIndex <= itemCount) {
                for (i in startPosition until endIndex) {
                    items.removeAt(startPosition)
                }
                notifyItemRangeRemoved(startPosition, count)
            }
        }
    }

    fun setItems(newItems: List<ITEM>) {
        // An empty list leaves the current items in place and sends no notification.
        if (newItems.isEmpty()) {
            return
        }
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    open fun setItem(index: Int, item: ITEM) {
        if (index in 0..(itemCount - 1)) {
            items[index] = item
            notifyItemChanged(index)
        }
    }

    open fun removeItem(index: Int) {
        if (items.isNotEmpty() && index < itemCount && index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    open fun updateItem(item: ITEM) {
        if (items.isEmpty()) {
            return
        }
        // The position is found by equals, and the passed object replaces the stored one there,
        // notifying only that row. With duplicates, only the first match is updated.
        val position = items.indexOf(item)
        if (position >= 0) {
            setItem(position, item)
        }
    }
}
