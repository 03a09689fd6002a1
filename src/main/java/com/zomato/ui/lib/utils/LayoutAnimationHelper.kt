package com.zomato.ui.lib.utils

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LayoutAnimationController
import android.view.animation.TranslateAnimation

/**
 * The layout animation of a list whose content moves sideways, as when another tab is picked: the
 * rows fade in while sliding from the right when moving forward, from the left when moving back.
 * A null duration plays the default one.
 */
open class LayoutAnimationHelper(private val durationMillis: Long?) {

    fun getLayoutAnimation(forward: Boolean): LayoutAnimationController {
        val fromX = if (forward) 1f else -1f
        val set = AnimationSet(true).apply {
            addAnimation(
                TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, fromX, Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
                )
            )
            addAnimation(AlphaAnimation(0f, 1f))
            duration = durationMillis ?: DEFAULT_DURATION_MILLIS
        }
        return LayoutAnimationController(set, ROW_DELAY)
    }

    fun createLayoutAnimation(forward: Boolean): LayoutAnimationController = getLayoutAnimation(forward)

    companion object {
        const val DEFAULT_DURATION_MILLIS = 300L
        const val ROW_DELAY = 0.1f
    }
}

/** The helper's name where the snippet listeners make the animation. */
typealias LayoutAnimationProvider = LayoutAnimationHelper
