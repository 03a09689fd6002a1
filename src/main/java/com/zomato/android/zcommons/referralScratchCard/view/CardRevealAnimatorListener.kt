/*
 * Adds a bounce to the scratch card after some earlier animation ends. It finds the activity
 * hosting the card activity, and only if that activity is neither finishing nor destroyed does it
 * scale the card view to 1 over 700 ms.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.animation.Animator
import android.view.animation.BounceInterpolator
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class CardRevealAnimatorListener(
    private val cardActivity: DetailedScratchCardActivityV2,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        val activity = ViewUtils2.getActivity(cardActivity)
        // A finishing or destroyed activity gets no animation, so views being torn down are left
        // alone.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
            val animator =
                AnimatorUtil.animateScaleXY(cardActivity.binding.cardView, 700L, 1f).apply {
                    interpolator = BounceInterpolator()
                }

            animator.start()
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
