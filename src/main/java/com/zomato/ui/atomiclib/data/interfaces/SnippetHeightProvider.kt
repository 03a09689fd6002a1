package com.zomato.ui.atomiclib.data.interfaces

/**
 * The height is non-null, unlike most values here, so implementers must always supply one.
 */
interface SnippetHeightProvider {
    /**
     * Contains the height of the snippet
     */
    val snippetHeight: Int
}
