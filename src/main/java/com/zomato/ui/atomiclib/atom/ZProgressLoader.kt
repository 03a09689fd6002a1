/*
 * Shows a spinner made of two stroked arcs, a large one and a smaller one at three quarters of the
 * size, stacked in the center of a FrameLayout and turned in opposite directions by one endless
 * ValueAnimator. The init block reads the color, sizes both arc views from a dimension and starts
 * the animator; onSizeChanged later resizes them to the measured width. Each ArcView reads the
 * loader's size and stroke width when it draws, so those fields are shared state. The animation
 * stops on hide, on detach, or at any repeat where the loader is not visible, and restarts when it
 * becomes visible.
 */
package com.zomato.ui.atomiclib.atom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.AtomStyleable
import com.zomato.ui.atomiclib.AtomicConstants
import com.zomato.ui.atomiclib.AtomicLibResources
import com.zomato.ui.atomiclib.utils.ViewUtils

class ZProgressLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {}

    /**
     * Draws one arc with the loader's shared paint; the inner flag picks the smaller box and the
     * shorter sweep.
     */
    class ArcView(
        context: Context,
        private val loader: ZProgressLoader,
        private val isInnerArc: Boolean,
        private val paint: Paint
    ) : View(context) {

        val rectF: RectF = RectF()

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // The inner arc uses three quarters of the loader size, matching the 0.75 factor its
            // layout params get, so 48 px becomes 36 px.
            val size = if (isInnerArc) loader.size * 3 / 4 else loader.size
            // Insetting the box by the stroke width keeps the round-capped stroke inside the view
            // bounds instead of clipped at the edges.
            rectF.set(
                loader.strokeWidth,
                loader.strokeWidth,
                size - loader.strokeWidth,
                size - loader.strokeWidth
            )
            // Starts at 0 degrees (the right side) and sweeps 110 degrees for the inner arc or 320
            // for the outer, leaving a gap that makes the turning visible.
            canvas.drawArc(
                rectF,
                0f,
                if (isInnerArc) 110f else 320f,
                false,
                paint
            )
        }
    }

    private var size = 0f
    private var visible = false
    /**
     * Declared before init, so the stroke width and paint already exist when init applies the
     * styled color and builds the arcs.
     */
    private val strokeWidth = context.resources.getDimensionPixelSize(AtomicConstants.progressLoaderStrokeWidth).toFloat()
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@ZProgressLoader.strokeWidth
        color = ViewUtils.resolveColor(context, AtomicLibResources.progressLoaderColor)
        strokeCap = Paint.Cap.ROUND
    }
    private var animator: ValueAnimator? = null
    private lateinit var innerArc: View
    private lateinit var outerArc: View

    init {
        context.theme?.obtainStyledAttributes(attrs, AtomStyleable.zProgressLoader, defStyleAttr, 0)?.let { typedArray ->
            setProgressLoaderColor(
                typedArray.getColor(
                    AtomStyleable.zProgressLoaderColor,
                    ViewUtils.resolveColor(context, AtomicLibResources.progressLoaderColor)
                )
            )
            typedArray.recycle()
        }
        size = context.resources.getDimensionPixelSize(AtomicConstants.progressLoaderSize).toFloat()
        val smallSize = size * 0.75f
        outerArc = createArcView(context, paint, false).apply {
            layoutParams = LayoutParams(size.toInt(), size.toInt()).apply { gravity = Gravity.CENTER }
            // The pivot sits at the center so changing rotation spins the arc in place.
            pivotX = size / 2
            pivotY = size / 2
        }
        addView(outerArc)
        innerArc = createArcView(context, paint, true).apply {
            layoutParams = LayoutParams(smallSize.toInt(), smallSize.toInt()).apply { gravity = Gravity.CENTER }
            pivotX = smallSize / 2
            pivotY = smallSize / 2
        }
        addView(innerArc)
        initAnimator()
        // Spinning starts at construction while visible is still false, so unless
        // onVisibilityChanged reports VISIBLE the repeat check cancels it after the first
        // one-second cycle.
        startAnimation()
    }

    private fun createArcView(context: Context, paint: Paint, isInnerArc: Boolean): View =
        ArcView(context, this, isInnerArc, paint)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a real change to a non-zero width resizes; the width alone sets the size of both
        // arcs.
        if (oldw != w && w != 0) {
            updateSize(w)
        }
    }

    private fun updateSize(newSize: Int) {
        size = newSize.toFloat()
        // Posted so the new layout params are set after the current size-change callback returns;
        // size changes at once so the next draw uses it.
        post { layoutArcs(newSize) }
    }

    private fun layoutArcs(newSize: Int) {
        outerArc.apply {
            layoutParams = LayoutParams(newSize, newSize).apply { gravity = Gravity.CENTER }
            pivotX = (newSize / 2).toFloat()
            pivotY = (newSize / 2).toFloat()
        }
        val smallSize = (newSize * 0.75f)
        innerArc.apply {
            layoutParams = LayoutParams(smallSize.toInt(), smallSize.toInt()).apply { gravity = Gravity.CENTER }
            pivotX = smallSize / 2f
            pivotY = smallSize / 2f
        }
    }

    private fun initAnimator() {
        // Drops the update listeners of any previous animator so it no longer turns the arcs.
        animator?.removeAllUpdateListeners()
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener(::rotateArcs)
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 1000L
        }
        addRepeatListener()
    }

    private fun rotateArcs(valueAnimator: ValueAnimator) {
        (valueAnimator.animatedValue as? Float)?.let { value ->
            outerArc.rotation = value
            // The inner arc gets the negated angle, so the two arcs turn in opposite directions,
            // one full turn per second.
            innerArc.rotation = -value
        }
    }

    private fun addRepeatListener() {
        animator?.apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    // Runs at each repeat boundary, so the endless animation on a hidden or
                    // unshown loader stops within one cycle.
                    if (!visible || !outerArc.isShown) {
                        cancelAnimation()
                    }
                }
            })
        }
    }

    private fun startAnimation() {
        animator?.start()
        // cancelAnimation removes all listeners, which leaves the listener list null, so a restart
        // attaches the repeat check again; update listeners are kept, so rotation still works.
        if (animator?.listeners == null) {
            addRepeatListener()
        }
    }

    private fun cancelAnimation() {
        animator?.cancel()
        // Removes the repeat listener as well, which is how startAnimation knows it must add it
        // back.
        animator?.removeAllListeners()
    }

    private fun setProgressLoaderColor(color: Int) {
        paint.color = color
    }

    /**
     * Called for changes to this view or an ancestor; the flag read by the repeat check follows
     * the new state.
     */
    override fun onVisibilityChanged(view: View, visibility: Int) {
        super.onVisibilityChanged(view, visibility)
        if (visibility == VISIBLE) {
            startAnimation()
            visible = true
        } else {
            cancelAnimation()
            visible = false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
        visible = false
    }
}
