package com.zomato.ui.atomiclib.utils.rv.data

/**
 * A list item that holds a list of its own (a horizontal rail, a grid).
 */
interface NestedSnippetContainer : RecyclerItemData {
    fun getNestedItems(): List<RecyclerItemData>?
}
