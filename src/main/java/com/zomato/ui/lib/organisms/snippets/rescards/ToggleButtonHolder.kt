package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.button.ToggleButtonData

/** Data of a snippet that shows a toggle button, found by its key. */
interface ToggleButtonHolder {
    val rightToggleButton: ToggleButtonData?

    fun getToggleButton(key: String?): ToggleButtonData?
}
