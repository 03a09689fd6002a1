package com.zomato.ui.atomiclib.utils.rv.data

/**
 * A row that holds a list of child items.
 */
interface ListItemsHolder {
    fun getChildItems(): List<RecyclerItemData>?
}
