package com.zomato.ui.atomiclib.utils.rv.data

/**
 * A row that shows its child items in a horizontal list.
 */
interface HorizontalListItemData {
    fun getChildItems(): List<RecyclerItemData>?
}
