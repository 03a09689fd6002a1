package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * A checkable item that holds items of its own, shown under it once it is checked.
 */
interface CheckableData {
    fun getChildItems(): List<RecyclerItemData>?
}
