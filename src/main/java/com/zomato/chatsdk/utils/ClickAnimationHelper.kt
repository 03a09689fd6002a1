package com.zomato.chatsdk.utils

import android.content.Context
import android.view.View
import android.view.animation.OvershootInterpolator

/**
 * A tap's press animation: the view shrinks to [scale] and fades by alphaDrop, then springs back
 * with the given overshoot.
 */
class ClickAnimationHelper private constructor() {

    fun playClick(view: View, duration: Long, scale: Float, alphaDrop: Float, overshoot: Float) {
        view.animate().cancel()
        view.animate().scaleX(scale).scaleY(scale).alpha(1f - alphaDrop).setDuration(duration / 2)
            .withEndAction {
                view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(duration / 2)
                    .setInterpolator(OvershootInterpolator(overshoot)).start()
            }.start()
    }

    companion object {
        private val instance = ClickAnimationHelper()

        fun getInstance(context: Context?): ClickAnimationHelper = instance
    }
}
