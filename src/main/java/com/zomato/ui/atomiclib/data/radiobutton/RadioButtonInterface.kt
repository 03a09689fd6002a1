package com.zomato.ui.atomiclib.data.radiobutton

/**
 * A row that shows a radio button; rows of one list are matched by their button's id.
 */
interface RadioButtonInterface {
    val radioButtonData: RadioButtonData?
    fun setSelected(isSelected: Boolean)
}
