/*
 * Passes each list update (insert, remove, move, change) to the adapter's matching notify call, so
 * only the affected rows rebind. When the adapter is null, every call does nothing.
 */
package com.zomato.android.zcommons.genericlisting.utils

import androidx.recyclerview.widget.ListUpdateCallback
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** Hands a listing's list diff on to its adapter as item notifications. */
class GenericListingListUpdateCallback(private val adapter: UniversalAdapter?) : ListUpdateCallback {
    override fun onInserted(position: Int, count: Int) {
        adapter?.notifyItemRangeInserted(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        adapter?.notifyItemRangeRemoved(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter?.notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * The payload is passed on unchanged, so a view holder can do a partial bind from it.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        adapter?.notifyItemRangeChanged(position, count, payload)
    }
}
