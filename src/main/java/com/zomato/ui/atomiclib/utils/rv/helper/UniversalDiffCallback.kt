/*
 * Feeds DiffUtil two item lists that setItems copies in, and leaves identity and content checks to
 * the subclass through isSameItem and isSameContent. Sizes and indexed lookups read these internal
 * copies. Call setItems before passing the callback to DiffUtil, or both lists are empty.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import androidx.recyclerview.widget.DiffUtil
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.util.ArrayList

abstract class UniversalDiffCallback<ITEM : RecyclerItemData> : DiffUtil.Callback() {
    private val oldItems: MutableList<ITEM> = ArrayList()
    private val newItems:kotlin. collections.MutableList<ITEM> = ArrayList()

    override fun areContentsTheSame(oldItemPosition: kotlin. Int, newItemPosition: kotlin. Int): Boolean {
        return isSameContent(oldItems[oldItemPosition], newItems[newItemPosition])
    }

    override fun areItemsTheSame(oldItemPosition: kotlin.Int, newItemPosition: kotlin.Int): Boolean {
        return isSameItem(oldItems[oldItemPosition], newItems[newItemPosition])
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    /**
     * Clearing before each addAll lets one instance be reused across diffs without mixing in stale
     * entries.
     */
    fun setItems(oldItems: List<ITEM>, newItems: List<ITEM>) {
        this.oldItems.clear()
        this.oldItems.addAll(oldItems)
        this.newItems.clear()
        this.newItems.addAll(newItems)
    }
    abstract fun isSameContent(oldItem: ITEM, newItem: ITEM): Boolean
    abstract fun isSameItem(oldItem: ITEM, newItem: ITEM): Boolean
}
