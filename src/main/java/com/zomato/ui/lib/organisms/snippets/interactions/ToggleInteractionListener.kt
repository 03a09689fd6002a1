package com.zomato.ui.lib.organisms.snippets.interactions

import android.view.View
import com.zomato.ui.lib.data.button.ToggleButtonData

/** Told when the user switches a toggle button. */
interface ToggleInteractionListener {
    fun onToggleInteracted(toggleButtonData: ToggleButtonData?, id: String?, view: View?)
}
