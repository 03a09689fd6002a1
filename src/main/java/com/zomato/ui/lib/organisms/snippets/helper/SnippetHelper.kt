package com.zomato.ui.lib.organisms.snippets.helper

/**
 * Shared pieces of the snippets.
 */
object SnippetHelper {

    /** The grid spans of one position of a list. */
    interface SpanLookup {
        fun getSpanSize(pos: Int): Int
        fun getSpanCount(pos: Int): Int
        fun getSpanOffset(pos: Int): Int
        fun getSpanGroupIndex(pos: Int): Int
    }

    /** An item that lays itself out in a grid through its own span lookup. */
    interface SpanLookupHolder {
        val spanLookup: SpanLookup?
    }
}
