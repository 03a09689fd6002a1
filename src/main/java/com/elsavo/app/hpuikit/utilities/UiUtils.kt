package com.elsavo.app.hpuikit.utilities

import android.view.View

/** The kit's view helpers that the cart's item calls through an object. */
object UiUtils {

    /** VISIBLE for true, GONE for false or null. */
    @JvmStatic
    fun toVisibility(visible: Boolean?): Int = com.elsavo.app.hpuikit.utilities.toVisibility(visible)

    /** Runs the action on a tap of the view, with the tap's feedback. */
    @JvmStatic
    fun setClickAction(view: View, action: (View) -> Unit) = view.onClickCallback(action)

    /** Takes further taps off the view for a moment, so that a double tap acts once. */
    @JvmStatic
    fun debounceClick(view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 500)
    }
}
