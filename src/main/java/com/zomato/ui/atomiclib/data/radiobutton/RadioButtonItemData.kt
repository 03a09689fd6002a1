package com.zomato.ui.atomiclib.data.radiobutton

/**
 * A row holding a radio button and whether it is checked.
 */
interface RadioButtonItemData {
    val isSelected: Boolean
    fun getRadioButtonData(): RadioButtonData?
}
