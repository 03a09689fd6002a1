package com.zomato.ui.atomiclib.data.interfaces

/**
 * An item that tells whether it is selected; null counts as not selected.
 */
interface SelectionStateHolder {
    val isSelected: Boolean?
}
