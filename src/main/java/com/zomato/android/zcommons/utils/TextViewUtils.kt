/*
 * Gives a TextView press feedback: its touch listener dims the text to alpha 0.65 on down and
 * move, restores full opacity on up or cancel, and turns up into a click.
 */
package com.zomato.android.zcommons.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class TextViewUtils {

    companion object TouchFeedback {

        private fun applyTouchAlpha(
            textView: TextView,
            view: View?,
            event: MotionEvent,
        ): Boolean {
            if (view == null) return true
            when (event.action) {
                MotionEvent.ACTION_DOWN -> textView.alpha = 0.65f
                MotionEvent.ACTION_UP -> {
                    textView.alpha = 1f
                    // The listener returns true, so the view's own touch handling never sees the
                    // gesture and the click has to be fired here; cancel restores alpha without
                    // clicking.
                    view.performClick()
                }
                MotionEvent.ACTION_MOVE -> textView.alpha = 0.65f
                MotionEvent.ACTION_CANCEL -> textView.alpha = 1f
            }
            return true
        }

        @SuppressLint("ClickableViewAccessibility")
        fun attachTouchFeedback(textView: TextView) {
            textView.setOnTouchListener { view, event ->
                applyTouchAlpha(textView = textView, view = view, event = event)
            }
        }
    }
}
