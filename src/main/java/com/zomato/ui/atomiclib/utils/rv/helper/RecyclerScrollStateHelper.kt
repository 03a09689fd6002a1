package com.zomato.ui.atomiclib.utils.rv.helper

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData

/**
 * Keeps a list's scroll position in its RecyclerViewScrollData while its view is recycled, so the
 * list comes back where it was left.
 */
object RecyclerScrollStateHelper {
    @JvmStatic
    fun saveState(recyclerView: RecyclerView?, data: RecyclerViewScrollData?) {
        if (data == null || !data.shouldSaveScrollState) return
        data.scrollState = recyclerView?.layoutManager?.onSaveInstanceState()
    }

    @JvmStatic
    fun restoreState(recyclerView: RecyclerView?, data: RecyclerViewScrollData?) {
        val state = data?.scrollState ?: return
        recyclerView?.layoutManager?.onRestoreInstanceState(state)
    }
}
