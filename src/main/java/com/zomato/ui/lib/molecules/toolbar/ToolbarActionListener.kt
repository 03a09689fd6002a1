package com.zomato.ui.lib.molecules.toolbar

import android.view.View
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.lib.data.button.ToggleButtonData

/** Told of taps on a toolbar's toggle buttons and its icon. */
interface ToolbarActionListener {
    fun onToggleButtonClicked(data: ToggleButtonData?, currentState: String?, view: View?)
    fun onIconClicked(data: IconData?, view: View?)
}
