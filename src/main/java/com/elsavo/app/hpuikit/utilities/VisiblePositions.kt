package com.elsavo.app.hpuikit.utilities

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.R

/**
 * Reports the adapter positions on screen to onVisible as the list scrolls and is laid out. The
 * first call (listUpdated false) keeps onVisible as the list's reporter; a later call with
 * listUpdated true reports the positions on screen again, once the new list is laid out, to the
 * reporter kept first.
 */
fun RecyclerView.trackVisiblePosition(listUpdated: Boolean, onVisible: (Int) -> Unit) {
    if (listUpdated) {
        @Suppress("UNCHECKED_CAST")
        val reporter = getTag(R.id.visible_position_reporter) as? (Int) -> Unit ?: return
        post { reportVisiblePositions(reporter) }
        return
    }
    setTag(R.id.visible_position_reporter, onVisible)
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            recyclerView.reportVisiblePositions(onVisible)
        }
    })
}

private fun RecyclerView.reportVisiblePositions(onVisible: (Int) -> Unit) {
    val manager = layoutManager as? LinearLayoutManager ?: return
    val first = manager.findFirstVisibleItemPosition()
    val last = manager.findLastVisibleItemPosition()
    if (first == RecyclerView.NO_POSITION) return
    for (position in first..last) onVisible(position)
}
