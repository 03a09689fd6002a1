/*
 * Builds one animator that fades a view in while moving it from half its height above its place
 * back down to rest.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class FadeInSlideUpItemAnimator(private val ANIM_DURATION: Long = 300) {
    fun createAnimator(view: View): Animator {
        val fadeInAnim = AnimatorUtil.fadeIn(view, ANIM_DURATION)
        // A 200 px tall view starts at -100 and decelerates to 0; a view not yet measured has
        // height 0, so only the fade shows.
        val slideUpAnim = AnimatorUtil.animateTranslationY(
            view,
            ANIM_DURATION,
            AnimatorUtil.getDecelerateInterpolator(),
            -view.height.toFloat() / 2,
            0f
        )
        val animatorSet =
            AnimatorSet()
        animatorSet.playTogether(fadeInAnim, slideUpAnim)
        animatorSet.setDuration(ANIM_DURATION)
        return animatorSet
    }
}
