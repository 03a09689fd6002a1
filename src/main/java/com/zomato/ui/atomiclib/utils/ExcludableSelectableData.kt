package com.zomato.ui.atomiclib.utils

/**
 * A selectable child of a checked item that may be left out of the selection it belongs to.
 */
interface ExcludableSelectableData {
    val isSelected: Boolean?
    fun isExcluded(): Boolean?
}
