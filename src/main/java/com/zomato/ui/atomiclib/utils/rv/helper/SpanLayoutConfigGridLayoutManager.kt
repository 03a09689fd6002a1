/*
 * Sets up a grid layout manager whose real span count is the least common multiple of
 * 1..spanCount, so any item can take 1/k of a row for every k up to spanCount. For each position,
 * the span lookup asks the optional item provider for the item. Items that implement
 * SpanSizeProvider resolve their size from that total, and all others fill the row. Setting
 * scrollingEnabled to false blocks scrolling in both directions.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class SpanLayoutConfigGridLayoutManager(
        context: Context?,
        spanCount: Int = 4,
        orientation: Int = RecyclerView.VERTICAL,
        itemProvider: ItemProvider? = null
) : GridLayoutManager(
        context,
        computeSpanSize(spanCount),
        orientation,
        false
) {
    var scrollingEnabled = true

    companion object  {

        private fun gcd(a: Int, b: Int): Int {
            // Euclid's method, for example gcd(12, 8) calls gcd(8, 4), which returns 4.
            return if (a % b != 0) gcd(b, a % b) else b
        }

        // Least common multiple of 1..n, so every span size up to n divides the grid evenly
        private fun lcmUpTo(n: Int): Int {
            var multiple = 1
            for (i in 1..n) {
                // With n = 4 the multiple goes 1, 2, 6, 12, so the default grid has 12 spans, and
                // an n below 1 gives 1.
                multiple = multiple * i / gcd(multiple, i)
            }
            return multiple
        }

        fun computeSpanSize(currentSpanSize: Int): Int {
            return lcmUpTo(currentSpanSize)
        }
    }

    init {
        spanSizeLookup = ItemSpanSizeLookup(itemProvider, computeSpanSize(spanCount))
    }

    override fun canScrollVertically(): Boolean {
        return scrollingEnabled && super.canScrollVertically()
    }

    override fun canScrollHorizontally(): Boolean {
        return scrollingEnabled && super.canScrollHorizontally()
    }

    private class ItemSpanSizeLookup(private val itemProvider: ItemProvider?, private val defaultSpanSize: Int = lcmUpTo(4)) : SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // The default is the whole grid total, so an item with no span info spans the full
            // row.
            return (itemProvider?.getItemAtPosition(position) as? SpanSizeProvider)
                    ?.resolveSpanSize(defaultSpanSize)
                    ?: defaultSpanSize
        }

    }

    fun interface ItemProvider {
        fun getItemAtPosition(position: Int): Any?
    }
}
