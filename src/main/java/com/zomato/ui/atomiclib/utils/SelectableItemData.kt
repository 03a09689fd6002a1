package com.zomato.ui.atomiclib.utils

/**
 * Data of a row that can be picked in a list; the list scrolls to the picked rows.
 */
interface SelectableItemData {
    fun isSelected(): Boolean?
}
