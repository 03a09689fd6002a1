/*
 * Bounces the card of DetailedScratchCardActivity after the watched animation ends. If the
 * activity resolved from it is neither finishing nor destroyed, the card view scales to 1 over 700
 * ms with a bounce interpolator; the other callbacks do nothing.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.animation.Animator
import android.view.animation.BounceInterpolator
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class ScratchCardEndAnimatorListener(private val scratchActivity: DetailedScratchCardActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        val activity = ViewUtils2.getActivity(scratchActivity)
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
            val animator = AnimatorUtil.animateScaleXY(scratchActivity.binding.cardView, 700L, 1f).apply {
                interpolator = BounceInterpolator()
            }

            animator.start()
        }
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
