package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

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

    /** The gaps that a list leaves around the item at a position, in pixels. */
    interface OffsetProvider {
        fun getLeftOffset(position: Int): Int
        fun getItemTopOffset(position: Int): Int
        fun getRightOffset(position: Int): Int
        fun getItemBottomOffset(position: Int): Int
    }

    /** How a snippet is told of its interactions; no caller reads a member through this type. */
    open class InteractionData

    /** A snippet that carries its interaction and its spacing. */
    interface DimensionProvider {
        var interactionData: InteractionData?
        var viewConfig: SpacingConfiguration?
    }
}
