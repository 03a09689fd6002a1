package com.zomato.ui.atomiclib.data.interfaces

/**
 * A row of a single-choice list that tells whether it is the chosen one; null counts as not chosen.
 */
interface SelectableItem {
    fun isSelected(): Boolean?
}
