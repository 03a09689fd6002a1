package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/** How many rows a smooth scroll runs through at most; from farther away the list first jumps that close. */
private const val SMOOTH_SCROLL_MAX_ROWS = 10

/**
 * Smooth-scrolls to [position]; from more than a few rows away the list first jumps close to it, so
 * the scroll stays short.
 */
fun RecyclerView.betterSmoothScrollToPosition(position: Int) {
    val manager = layoutManager as? LinearLayoutManager
    if (manager == null) {
        smoothScrollToPosition(position)
        return
    }
    val first = manager.findFirstVisibleItemPosition()
    val last = manager.findLastVisibleItemPosition()
    when {
        position > last + SMOOTH_SCROLL_MAX_ROWS -> scrollToPosition(position - SMOOTH_SCROLL_MAX_ROWS)
        first >= 0 && position < first - SMOOTH_SCROLL_MAX_ROWS -> scrollToPosition(position + SMOOTH_SCROLL_MAX_ROWS)
    }
    post { smoothScrollToPosition(position) }
}

/** Smooth-scrolls until the row at [position] is in view at the list's end; a position out of range is ignored. */
fun RecyclerView.scrollToItem(position: Int) {
    val count = adapter?.itemCount ?: return
    if (position !in 0 until count) return
    val manager = layoutManager ?: return
    val scroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int = SNAP_TO_END
    }
    scroller.targetPosition = position
    manager.startSmoothScroll(scroller)
}
