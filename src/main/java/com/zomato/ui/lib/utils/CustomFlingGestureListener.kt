/*
 * Consumes a fling only when it moves more than 120 px along one axis at a speed above 200 px/s on
 * that same axis. Any other fling is not consumed.
 */
package com.zomato.ui.lib.utils

import android.view.GestureDetector
import android.view.MotionEvent

class CustomFlingGestureListener(flingListener: FlingListener? = null) : GestureDetector.SimpleOnGestureListener() {
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Without a start event there is no distance to measure, so the fling is not consumed.
        if (e1 == null)
            return false

        // Right to left swipe
        if (e1.x - e2.x > 120f && Math.abs(velocityX) > 200f) {
            return true
        }
        // Left to right swipe
        else if (e2.x - e1.x > 120f && Math.abs(velocityX) > 200f) {
            return true
        }

        // Down to up swipe
        if (e1.y - e2.y > 120f && Math.abs(velocityY) > 200f) {
            return true
        }
        // Up to down swipe
        else if (e2.y - e1.y > 120f && Math.abs(velocityY) > 200f) {
            return true
        }
        return false


    }
}
