package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

import androidx.recyclerview.widget.GridLayoutManager

/** How many columns and rows of a staggered grid an item takes. */
data class SpanInfo(val columnSpan: Int, val rowSpan: Int)

/**
 * A grid of [spanCount] columns in which each item takes the columns that its [SpanSizeLookup]
 * gives; the rows an item takes are not laid out, each item sits in one row of its own height. The grid follows the list's layout direction.
 */
class StaggeredGridRvLayoutManager(orientation: Orientation, spanCount: Int) :
    GridLayoutManager(null, spanCount, if (orientation == Orientation.VERTICAL) VERTICAL else HORIZONTAL, false) {

    enum class Orientation { VERTICAL, HORIZONTAL }

    fun interface SpanSizeLookup {
        fun getSpanInfo(position: Int): SpanInfo
    }

    fun setSpanSizeLookup(lookup: SpanSizeLookup) {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = lookup.getSpanInfo(position).columnSpan.coerceIn(1, spanCount)
        }
    }
}
