package com.zomato.android.zcommons.utils

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes

/** Which rows of a list show, and where a row sits below a view that covers the list's top. */
object RecyclerViewVisibilityUtils {

    /**
     * Hands [onRange] the visible rows as start (inclusive) and end (exclusive) adapter positions;
     * nothing when the list has no linear layout or shows no row.
     */
    fun getVisibleRange(rv: RecyclerView, adapterViewTypes: AdapterViewTypes, onRange: (Int, Int) -> Unit) {
        val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return
        val start = layoutManager.findFirstVisibleItemPosition()
        val end = minOf(layoutManager.findLastVisibleItemPosition() + 1, adapterViewTypes.itemList.size)
        if (start < 0 || start >= end) return
        onRange(start, end)
    }

    /** How far [parent]'s top lies below the top of the list that holds [child], in pixels; 0 above it. */
    fun getRelativeOffset(parent: View, child: View): Int {
        val parentLocation = IntArray(2)
        val listLocation = IntArray(2)
        parent.getLocationOnScreen(parentLocation)
        ((child.parent as? View) ?: child).getLocationOnScreen(listLocation)
        return (parentLocation[1] - listLocation[1]).coerceAtLeast(0)
    }
}
