package com.zomato.ui.atomiclib.utils

/**
 * One option of a single-choice row: picking it deselects the others of its list, matched by id.
 * A disabled option can't be picked.
 */
interface SelectableOption {
    fun getId(): String?
    fun isSelected(): Boolean?
    fun setSelected(selected: Boolean?)
    fun isDisabled(): Boolean?
}
