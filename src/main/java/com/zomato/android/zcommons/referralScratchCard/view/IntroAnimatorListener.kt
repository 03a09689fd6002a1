/*
 * Chains the card intro. When the watched animation starts, the activity's color fade begins, and
 * the background image and top close button fade in over 400 ms. When it ends, the given animator
 * set starts.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class IntroAnimatorListener (
    private val animatorSet: AnimatorSet,
    private val cardActivity: DetailedScratchCardActivityV2
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animatorSet.start()
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        cardActivity.startColorFade()
        AnimatorUtil.fadeIn(cardActivity.binding.cardBgImage, 400L).start()

        AnimatorUtil.fadeIn(cardActivity.binding.closeButtonTop, 400L).start()
    }
}
