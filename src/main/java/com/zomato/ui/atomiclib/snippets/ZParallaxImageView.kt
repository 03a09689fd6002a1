/*
 * A rounded image view that can be shrunk by a factor and then animated back to full size.
 * setScalingFactor sets the start scale at once and should come before startParallax, which
 * animates from that scale to 1.
 */
package com.zomato.ui.atomiclib.snippets

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class ZParallaxImageView : ZRoundedImageView {
    private var scalingFactor: Float = 1f
    private var currentAnimator: Animator? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context,
        attributeSet, defStyleAttr)

    // Animates the scale from the current scaling factor back to 1.
    fun startParallax(durationMs: Long?) {
        // Cancelling any running animation first stops two animators from driving the scale at
        // once.
        currentAnimator?.cancel()
        currentAnimator = AnimatorUtil.animateScaleXY(
            this@ZParallaxImageView,
            durationMs ?: 5000L,
            scalingFactor,
            1f
        )
        currentAnimator?.start()
    }

    fun setScalingFactor(factor: Float?) {
        // Example: a factor of 0.2 gives a scale of 0.8. A null factor gives 1, so startParallax
        // then animates from 1 to 1 with no visible change.
        scalingFactor = 1f - (factor ?: 0f)
        scaleX = scalingFactor
        scaleY = scalingFactor
    }
}
