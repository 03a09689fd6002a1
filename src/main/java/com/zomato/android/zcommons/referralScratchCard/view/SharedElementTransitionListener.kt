/*
 * Fades in the background image of DetailedScratchCardActivityV3 once its shared-element enter
 * transition ends, making the image visible at alpha 0 and animating it to 1 over 300 ms.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.app.Activity
import android.transition.Transition
import android.view.View

internal class SharedElementTransitionListener(
    private val detailActivity: DetailedScratchCardActivityV3,
    private val activity: Activity
) : Transition.TransitionListener {
    override fun onTransitionStart(transitionIn: Transition) {}

    override fun onTransitionEnd(transition: Transition) {
        detailActivity.binding.cardBgImage.visibility = View.VISIBLE
        detailActivity.binding.cardBgImage.alpha = 0f
        detailActivity.binding.cardBgImage.animate().alpha(1f).setDuration(300).start()
        // The listener removes itself, so each registration fades the image only once.
        activity.window.sharedElementEnterTransition.removeListener(this)
    }

    override fun onTransitionCancel(transition: Transition) {}
    override fun onTransitionPause(transition: Transition) {}
    override fun onTransitionResume(transition: Transition) {}
}
