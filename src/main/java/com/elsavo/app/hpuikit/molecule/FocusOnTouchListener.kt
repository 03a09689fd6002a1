/*
 * Makes a touched view focusable, also in touch mode, and returns false so the view still handles
 * the touch itself.
 */
package com.elsavo.app.hpuikit.molecule

import android.view.MotionEvent
import android.view.View

/**
 * Touch listener for EditText focusability.
 */
internal object FocusOnTouchListener : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        return false
    }
}
