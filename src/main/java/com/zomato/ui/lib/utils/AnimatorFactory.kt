package com.zomato.ui.lib.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.view.View

/** Builds the animators of the story pages, each with [interpolator] when one is given. */
class AnimatorFactory(private val interpolator: TimeInterpolator?) {

    /** Turns [view] from [angle] degrees back to upright while it moves from [translationY] px to its place. */
    fun getRotationAnimator(view: View, duration: Long, angle: Float, translationY: Float): Animator =
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.ROTATION, angle, 0f),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translationY, 0f),
        ).apply {
            this.duration = duration
            this@AnimatorFactory.interpolator?.let { interpolator = it }
        }
}
