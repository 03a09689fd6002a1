/*
 * Makes a touched view focusable again, in touch mode too, and returns false so the view's usual
 * touch handling still runs.
 */
package com.elsavo.app.hpuikit.molecule

import android.view.MotionEvent
import android.view.View

internal object FocusTouchListener:View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.isFocusable=true
        v.isFocusableInTouchMode=true
        return false
    }
}
