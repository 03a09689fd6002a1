package com.zomato.ui.atomiclib.utils.rv.helper

/** A snippet that holds how many of a grid's spans it takes. */
interface SpanProvider {
    fun getSpanLayoutConfig(): SpanLayoutConfig?
    fun setSpanLayoutConfig(spanLayoutConfig: SpanLayoutConfig?)
}
