package com.zomato.ui.atomiclib.utils.rv.helper

import java.io.Serializable

/**
 * How many items share one row of a span grid: spanCount 2 gives each item half a row. A count
 * of 0 or less, or null, gives the item the full row.
 */
open class SpanLayoutConfig @JvmOverloads constructor(
    var spanCount: Int? = null
) : Serializable {

    /**
     * The span size within a grid of totalSpans spans.
     */
    fun resolveSpanSize(totalSpans: Int): Int {
        val count = spanCount ?: return totalSpans
        if (count <= 0) return totalSpans
        return (totalSpans / count).coerceAtLeast(1)
    }

    override fun equals(other: Any?): Boolean = other is SpanLayoutConfig && other.spanCount == spanCount

    override fun hashCode(): Int = spanCount ?: 0

    companion object {
        @JvmStatic
        fun create(spanCount: Int?): SpanLayoutConfig = SpanLayoutConfig(spanCount)
    }
}
