/*
 * Draws a gauge as the upper half of an oval: a full 180-degree placeholder arc, then a clockwise
 * progress arc over it whose sweep is percent times 1.8 degrees. onDraw computes the arc bounds
 * from the measured size and stroke widths. createPaint builds its gradients from those same
 * fields, so paints must be made only after onDraw has set them. Setters store a value and request
 * a redraw. setPercentWithAnimation steps the percent on a main-thread coroutine scope whose
 * children are cancelled on detach.
 */
package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.elsavo.app.hpuikit.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SemiCircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Padding kept clear so the round-capped stroke is not clipped; onDraw overwrites it with the
     * wider stroke plus 5px.
     */
    private var inset: Int = 25
    private var left: Int = 0
    private var top: Int = 0
    private var bottom: Int = 0
    private var right: Int = 0

    private var placeholderColor: Int = Color.GRAY
    private var placeholderWidth: Int = ViewUtils2.dpToPx(10)
    private var progressColor: Int = Color.BLUE
    private var progressWidth: Int = ViewUtils2.dpToPx(10)

    private var percent: Int = 76

    /**
     * With a SupervisorJob and only children cancelled on detach, the scope stays usable for
     * animations after the view is reattached.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    init {
        attrs?.let { readAttributes(context, attrs) }
    }

    /**
     * The gradient runs across the current arc bounds from top-left to bottom-right, and a new
     * Paint is built on every draw.
     */
    private fun createPaint(colors: IntArray, width: Int) : Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = LinearGradient(
                left.toFloat(),
                top.toFloat(),
                right.toFloat(),
                bottom.toFloat(),
                colors,
                null,
                Shader.TileMode.CLAMP
            )
            this.style = Paint.Style.STROKE
            this.strokeWidth = width.toFloat()
            this.strokeCap = Paint.Cap.ROUND
        }

        return paint
    }

    private var pathGradientColors : IntArray = intArrayOf(Color.WHITE, Color.WHITE)

    private var sweepGradientColors : IntArray = intArrayOf(Color.BLUE, Color.BLUE)

    private fun readAttributes(context: Context, attrs: AttributeSet) {

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SemiCircleProgressBar,
            0, 0
        )
        try {
            placeholderColor = typedArray.getColor(R.styleable.SemiCircleProgressBar_progressPlaceHolderColor, Color.GRAY)
            progressColor = typedArray.getColor(R.styleable.SemiCircleProgressBar_progressBarColor, Color.BLUE)
            placeholderWidth = typedArray.getInt(R.styleable.SemiCircleProgressBar_progressPlaceHolderWidth, ViewUtils2.dpToPx(16))
            progressWidth = typedArray.getInt(R.styleable.SemiCircleProgressBar_progressBarWidth, ViewUtils2.dpToPx(16))
            // percent falls back to 0 here, so a view inflated with attributes but without this
            // one starts empty rather than at 76.
            percent = typedArray.getInt(R.styleable.SemiCircleProgressBar_percent, 0)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Example: measured 400x200 with 30px strokes gives inset 35, so left 35, top 35, right 365
     * and bottom 400 - 70 = 330.
     */
    private fun getProgressBarRectF() = RectF(
        left.toFloat(),
        top.toFloat(),
        (right - inset).toFloat(),
        (bottom - inset * 2).toFloat()
    )

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.coroutineContext.cancelChildren()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val maxWidth = maxOf(progressWidth, placeholderWidth)
        inset = maxWidth + 5
        top = inset
        left = inset
        right = measuredWidth
        // Doubling the height puts the oval's vertical center near the bottom edge, so its upper
        // half fills the view.
        bottom = measuredHeight * 2

        // 100 percent maps to the full 180 degree arc
        val sweepAngle = percent * 1.8f

        // placeholder arc
        canvas.drawArc(getProgressBarRectF(), 180f, 180f, false, createPaint(pathGradientColors, placeholderWidth))

        // Android measures angles clockwise from the right, so 180 degrees is the left end and a
        // positive sweep runs over the top; 50 percent gives 90 degrees, ending at the top middle.
        canvas.drawArc(getProgressBarRectF(), 180f, sweepAngle, false, createPaint(sweepGradientColors, progressWidth))
    }

    fun setPathGradient(colors: IntArray) {
        pathGradientColors = colors
        postInvalidate()
    }

    fun setPercent(percent: Int) {
        this.percent = percent
        postInvalidate()
    }

    /**
     * Each call restarts at 0 and counts up by one every 10ms, applying the value before comparing
     * it, so a target of 76 ends after 77 steps, about 770ms; a negative target leaves the percent
     * unchanged.
     */
    fun setPercentWithAnimation(newPercent: Int) {
        scope.launch {
            if (newPercent < 0)
                return@launch
            var stepPercent = 0
            while (true) {
                delay(10)
                setPercent(stepPercent)
                if (stepPercent++ == newPercent)
                    break
            }
        }
    }

    fun setProgressBarColor(color: Int) {
        progressColor = color
        postInvalidate()
    }

    fun setProgressBarWidth(width: Int) {
        progressWidth = width
        postInvalidate()
    }

    fun setProgressPlaceHolderColor(color: Int) {
        placeholderColor = color
        postInvalidate()
    }

    fun setProgressPlaceHolderWidth(width: Int) {
        placeholderWidth = width
        postInvalidate()
    }

    fun setSweepGradient(colors: IntArray) {
        sweepGradientColors = colors
        postInvalidate()
    }
}
