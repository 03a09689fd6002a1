package com.zomato.ui.atomiclib.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Shrinks the touched view to [scale] while it is pressed and restores it on release, animating
 * over [duration] ms. The touch is consumed only when [consumeTouch] is set, so clicks still fire.
 */
class ScaleOnTouchListener(
    private val scale: Float,
    private val duration: Long,
    private val consumeTouch: Boolean,
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> view.animate().scaleX(scale).scaleY(scale).setDuration(duration)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                view.animate().scaleX(1f).scaleY(1f).setDuration(duration)
        }
        return consumeTouch
    }
}
