package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * An item that takes a part of a span grid's row, as its SpanLayoutConfig says. Read by
 * SpanLayoutConfigGridLayoutManager.
 */
interface SpanSizeProvider {
    var spanLayoutConfig: SpanLayoutConfig?

    fun resolveSpanSize(totalSpans: Int): Int =
        spanLayoutConfig?.resolveSpanSize(totalSpans) ?: totalSpans
}
