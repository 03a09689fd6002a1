/*
 * Base ViewPager page transformer. transformPage clamps the position to [-1, 1], with NaN becoming
 * 0, and then applies the reset step, the subclass transform and the extra step, in that order.
 * Subclasses therefore start from a reset view. The reset clears rotation, scale, pivot and
 * translationY, and offsets the pager's own slide unless translation is disabled.
 */
package com.zomato.android.zcommons.zStories

import android.view.View
import androidx.viewpager.widget.ViewPager

/*
* helper class for brining animation in view pager using view transformer
*/
abstract class ABaseTransformer : ViewPager.PageTransformer {

    companion object {}

    override fun transformPage(view: View, position: Float) {
        val pos = position.clamp()
        applyBaseTransform(view, pos)
        applyTransform(view, pos)
        applyExtraTransform(view, pos)
    }

    protected abstract fun applyTransform(view: View, position: Float)

    protected open fun applyBaseTransform(view: View, position: Float) {
        val view = view
        val width = view.getWidth().toFloat()

        view.rotationX = 0f
        view.rotationY = 0f
        view.rotation = 0f
        view.scaleX = 1f
        view.scaleY = 1f
        view.pivotX = 0f
        view.pivotY = 0f
        view.translationY = 0f
        // Cancels the pager's slide: with width 1080 and position 0.5, translationX is -540, which
        // keeps the page in place.
        view.translationX = if (isTranslationDisabled()) 0f else -width * position

        if (isFadeEnabled()) {
            // With fading on, only pages at ±1 become transparent, and the page is disabled.
            view.alpha = if (position <= -1f || position >= 1f) 0f else 1f
            view.isEnabled = false
        } else {
            view.isEnabled = true
            view.alpha = 1f
        }
    }

    protected open fun isFadeEnabled(): Boolean {
        return true
    }

    protected open fun isTranslationDisabled(): Boolean {
        return false
    }

    protected open fun applyExtraTransform(view: View, position: Float) {
        // Implement it by childs
    }

    private fun Float.clamp(): Float {
        var finalPos = this
        // NaN fails both comparisons, so it falls through to the last branch.
        if (finalPos < -1f) {
            finalPos = -1f
        } else if (finalPos > 1f) {
            finalPos = 1f
        } else if (finalPos.isNaN()) {
            finalPos = 0f
        }
        return finalPos
    }
}
