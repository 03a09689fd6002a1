/*
 * Shakes a view sideways by animating its translationX with an ObjectAnimator, in one of two ways:
 * fixed keyframes, or a sine driven by CycleInterpolator. Each helper starts its animation at
 * once.
 */
package com.zomato.ui.lib.utils

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.CycleInterpolator

class AnimationUtility {
    companion object {
        fun shake(view: View, duration: Long) {
            // The keyframes are spread evenly over the duration. The last one is 0, so the view
            // ends back at rest.
            val reboundAnimator = ObjectAnimator.ofFloat(
                view,
                "translationX",
                0f,
                25f,
                0f,
                25f,
                0f,
                15f,
                0f,
                6f,
                0f
            ) //shake the view horizontally with decreasing amplitude
            reboundAnimator.duration = duration
            reboundAnimator.start()
        }

        fun shakeWithCycles(view: View, duration: Long, cycles: Float? = null) {
            // A null cycles value falls back to 2, so the sine repeats twice over the duration.
            // With a whole number of cycles the fraction ends at 0 and the view returns to where
            // it started.
            val _cycles: Float = cycles ?: 2f
            val reboundAnimator = ObjectAnimator.ofFloat(
                view,
                "translationX",
                -8.0f,
            ) //translate the view horizontally, first left, then right, then left again
            reboundAnimator.duration = duration
            reboundAnimator.interpolator = CycleInterpolator(_cycles)
            reboundAnimator.start()
        }
    }
}
