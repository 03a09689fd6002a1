/*
 * Builds a ViewPager2 page transform by combining translation, scaling with fade, rotation along
 * an arc, and depth, each driven by the page's position. Every transformPage call resets a set of
 * pending property fields to a sentinel, lets each effect add or multiply into them, then writes
 * onto the view only the fields some effect touched. The pending fields are instance state shared
 * by all pages, so their values mean something only within one transformPage call.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.data.interfaces.DepthAware
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.DimenRes
import kotlin.math.abs
import kotlin.math.sin
import kotlin.ranges.g_2

/**
 * A customizable undirectional ViewPager2 Page Transformer.
 *
 * This class allows multiple transformations to be applied to views within a ViewPager2,
 * such as scaling, translating, rotating, and adjusting depth.
 *
 */
class MultiEffectPageTransformer(
    private var scaleRange: Float? = null,
    private var translationStep: Int? = null,
    private var rotationFactor: Float? = null,
    private var depthFactor: Float? = null,
    private var offsetProvider: OffsetProvider? = null,
    minScale: Float? = null
) : ViewPager2.PageTransformer {

    /**
     * The ratio is the reciprocal of the range, so a range of 1.25 gives 0.8. A null range gives
     * 1, which makes applyScale use full alpha.
     */
    private var scaleRatio = 1f / (scaleRange ?: 1f)
    private var minScale = minScale ?: 0.95f

    /**
     * Float.MIN_VALUE marks a property as untouched in this call. applyToView skips it, and the
     * combine helpers replace it instead of adding or multiplying.
     */
    private var translationX: Float = Float.MIN_VALUE
    private var translationY: Float = Float.MIN_VALUE
    private var scaleX: Float = Float.MIN_VALUE
    private var scaleY: Float = Float.MIN_VALUE
    private var rotation: Float = Float.MIN_VALUE
    private var pivotX: Float = Float.MIN_VALUE
    private var pivotY: Float = Float.MIN_VALUE
    private var alpha: Float = Float.MIN_VALUE

    private var scaleTransformer: ScaleTransformer = ExponentialScaleTransformer(scaleRatio)


    private fun applyToView(view: View) {
        if (scaleX != Float.MIN_VALUE) {
            view.scaleX = scaleX
        }

        if (scaleY != Float.MIN_VALUE) {
            view.scaleY = scaleY
        }

        if (translationX != Float.MIN_VALUE) {
            // The provider's offset is read on every call and added only when some effect set
            // translationX.
            view.translationX = translationX +
                    (offsetProvider?.getOffset() ?: 0f)
        }

        if (translationY != Float.MIN_VALUE) {
            view.translationY = translationY
        }

        if (rotation != Float.MIN_VALUE) {
            view.rotation = rotation
        }

        if (pivotX != Float.MIN_VALUE) {
            view.pivotX = pivotX
        }

        if (pivotY != Float.MIN_VALUE) {
            view.pivotY = pivotY
        }

        if (alpha != Float.MIN_VALUE) {
            view.alpha = alpha
        }
    }

    private fun computeCurve(position:  Float): Float {
        return scaleTransformer.computeScale(position)
    }

    private fun applyDepth(view: View, position: Float) {
        // Depth bypasses the pending fields and is set directly, only when the factor is positive
        // and the view is DepthAware. For example, factor 8 at position -0.5 gives depth 4.
        depthFactor?.takeIf { it > 0 }?.let { distance ->
            (view as? DepthAware)?.setDepth(abs(position) * distance)
        }
    }

    private fun applyScale(view: View, position: Float) {
        when {
            // Beyond two pages on either side, the view's scale is not written and only alpha is
            // multiplied by minScale.
            position < -2f -> multiplyAlpha(this.minScale)

            position <= 2f -> {
                val collapseFactor = computeCurve(position)

                // Scale width and height equally
                multiplyScaleX(collapseFactor)
                multiplyScaleY(collapseFactor)

                // Shift items horizontally to keep them centered
                val screenCenterOffset = view.measuredWidth * (1f - collapseFactor) / 2
                // With the linear curve and ratio 0.8, position 0.5 gives factor 0.9. A 1000 px
                // wide page then has a centre offset of 50 and shifts by -25, and alpha is 0.95 +
                // 0.1 / 0.2 × 0.05 = 0.975.
                val adjustedOffset = -position * screenCenterOffset
                addTranslationX(adjustedOffset)

                // Adjust alpha for fading effect
                val alphaValue = if (scaleRatio == 1f) 1f else
                    this.minScale + (collapseFactor - scaleRatio) / (1f - scaleRatio) * (1f - this.minScale)

                multiplyAlpha(alphaValue)
            }

            else -> multiplyAlpha(this.minScale)
        }
    }

    private fun applyRotation(view: View, position: Float) {
        // The let block always yields Unit, which is non-null, so the fallback after the elvis
        // runs only when rotationFactor is null or not positive. In that case the page is shifted
        // by position times the shared base translation.
        rotationFactor?.takeIf { it > 0 }?.let { rotationAngle ->
            when {
                position < -2f -> Unit
                position <= 2f -> {
                    val floatCoefficient = position
                    // Rotation is linear in position, so factor 10 at position 0.5 gives 5
                    // degrees. The page also moves sideways by half its measured height times the
                    // curve value times the sine of that angle.
                    val targetRotation = rotationAngle * floatCoefficient
                    addRotation(targetRotation)

                    // Shift items horizontally to follow the arc trajectory
                    val radianAngle = Math.toRadians(targetRotation * 1.0)
                    val arcTranslation = (view.measuredHeight * computeCurve(position) *
                            sin(radianAngle) / 2).toFloat()
                    addTranslationX(arcTranslation)
                }
                else -> Unit
            }
        } ?: addTranslationX(position * baseTranslation)
    }

    private fun applyTranslation(view: View, position: Float) {
        // A step of 40 shifts the page at position 1 by -40 and the page at -1 by +40.
        translationStep?.let { addTranslationX(it * -position) }
    }

    override fun transformPage(view: View, position: Float) {
        // The reset must run first so values left by the previous page do not carry over, and
        // applyToView must run last, after every effect has contributed.
        resetValues()
        applyTranslation(view, position)
        applyScale(view, position)
        applyRotation(view, position)
        applyDepth(view, position)
        applyToView(view)
    }

    private fun resetValues() {
        translationX = Float.MIN_VALUE
        translationY = Float.MIN_VALUE
        scaleX = Float.MIN_VALUE
        scaleY = Float.MIN_VALUE
        rotation = Float.MIN_VALUE
        pivotX = Float.MIN_VALUE
        pivotY = Float.MIN_VALUE
        alpha = Float.MIN_VALUE
    }

    /**
     * The first contribution replaces the sentinel and later ones multiply, so the fade factors
     * compound.
     */
    private fun multiplyAlpha(alpha: Float) {
        if (this.alpha == Float.MIN_VALUE) {
            this.alpha = alpha
        } else {
            this.alpha *= alpha
        }
    }

    private fun addRotation(value: Float) {
        if (rotation == Float.MIN_VALUE) {
            rotation = value
        } else {
            rotation += value
        }
    }

    private fun multiplyScaleX(value: Float) {
        if (scaleX == Float.MIN_VALUE) {
            scaleX = value
        } else {
            scaleX *= value
        }
    }

    private fun multiplyScaleY(value: Float) {
        if (scaleY == Float.MIN_VALUE) {
            scaleY = value
        } else {
            scaleY *= value
        }
    }

    private fun addTranslationX(value: Float) {
        if (translationX == Float.MIN_VALUE) {
            translationX = value
        } else {
            translationX += value
        }
    }

    fun setMinScale(value: Float?) {
        // Null, or any value outside 0 to 1, falls back to 0.95. The constructor argument is used
        // without this check.
        minScale = value?.takeIf { it in 0f..1f } ?: 0.95f
    }

    fun setDepthFactor(value: Float?) {
        depthFactor = value
    }

    fun setScaleRange(value: Float?) {
        scaleRange = value
        // Also pushes the new ratio into the current scale transformer, because that transformer
        // keeps its own copy.
        scaleRatio = 1f / (value ?: 1f)
        scaleTransformer.setScale(scaleRatio)
    }

    fun setTranslationStep(value: Int?) {
        translationStep = value
    }

    fun setScaleTransformerType(scaleTransformerType: String) {
        // Only the exact name LinearScaleTransformerImpl picks the linear curve, and any other
        // string gets the exponential one. The new instance starts from the current ratio.
        scaleTransformer = when (scaleTransformerType) {
            "LinearScaleTransformerImpl" ->
                LinearScaleTransformer(
                    scaleRatio
                )

            else -> ExponentialScaleTransformer(scaleRatio)
        }
    }

    fun setRotationFactor(value: Float?) {
        rotationFactor = value
    }

    abstract class ScaleTransformer(private var scale: Float) {
        abstract fun computeScale(position: Float): Float
        protected fun getScale(): Float {
            return scale
        }

        fun setScale(scale: Float) {
            this.scale = scale
        }
    }

    class LinearScaleTransformer(scale: Float) : ScaleTransformer(scale) {
        override fun computeScale(position:  Float): Float {
            // Falls from 1 at position 0 to the ratio at position ±1 and keeps falling linearly
            // beyond that. For example, ratio 0.8 gives 0.6 at position 2.
            return 1f - (1f - getScale()) * abs(position)
        }

        companion object
    }

    class ExponentialScaleTransformer(scale: Float) : ScaleTransformer(scale) {
        override fun computeScale(position:  Float): Float {
            return g_2.b(getScale(),1 - abs(position))
        }

        companion object
    }

    interface OffsetProvider {
        fun getOffset(): Float
    }

    companion object {
        /**
         * Resolved once, when the companion is first used, and shared by every instance as the
         * per-page shift when rotation is off.
         */
        private val baseTranslation =
            AtomicLibInit.getDimension(DimenRes.pageTranslation)
    }
}
