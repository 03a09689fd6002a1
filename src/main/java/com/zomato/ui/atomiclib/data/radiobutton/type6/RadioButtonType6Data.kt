package com.zomato.ui.atomiclib.data.radiobutton.type6

/**
 * A type 6 radio row, known by its id and whether it is checked.
 */
interface RadioButtonType6Data {
    val id: String?
    val isSelected: Boolean
}
