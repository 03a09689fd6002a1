package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.lib.data.button.ToggleButtonData

/** A snippet with a toggle button, found by the button's id. */
interface ToggleButtonInteraction {
    val rightToggleButton: ToggleButtonData?

    fun getToggleButtonData(id: String?): ToggleButtonData?
}
