package com.zomato.ui.atomiclib.data.interfaces

/**
 * An item that tells through a getter whether it is selected; null counts as not selected.
 */
interface SelectionStateData {
    fun isSelected(): Boolean?
}
