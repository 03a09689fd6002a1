package com.zomato.ui.atomiclib.data.interfaces

/**
 * An item that can be picked in a list; null counts as not picked.
 */
interface SelectableData {
    var isSelected: Boolean?
}
