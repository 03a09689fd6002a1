/*
 * Draws a custom scroll indicator: a rounded track across the full view width, with a fixed-width
 * rounded thumb moved along it by a 0..1 progress value. Sizes start from dimension resources in
 * init, and the view width arrives in onSizeChanged. The setters that move or reshape the thumb
 * recompute progressRect before redrawing. onDraw paints the track first, so the thumb sits on top
 * of it.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset

class CustomHorizontalScrollIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var trackRect: RectF = RectF()
    private var progressRect: RectF = RectF()

    private var progress: Float = 0f
    private var thumbWidth: Float = 0f
    private var height: Float = 0f
    private var cornerRadius: Float = 0f

    /**
     * Measured view width, which stays zero until onSizeChanged runs.
     */
    private var width: Float = 0f

    private val trackColor =
        ContextCompat.getColor(context, R.color.scroll_indicator_track_color)

    private var progressColor = ThemeColors.getColorFromAttr(context, R.attr.scroll_indicator_color)

    private val trackPaint: Paint = Paint().apply {
        color = trackColor
        style = Paint.Style.FILL
    }

    private val progressPaint: Paint = Paint().apply {
        color = progressColor
        style = Paint.Style.FILL
    }

    init {
        thumbWidth = getDimensionPixelOffset(context, R.dimen.scroll_indicator_width).toFloat()
        height = getDimensionPixelOffset(context, R.dimen.scroll_indicator_height).toFloat()
        cornerRadius = getDimensionPixelOffset(context, R.dimen.scroll_indicator_corner_radius).toFloat()
    }

    // Moves the thumb along the free track space in proportion to the progress
    private fun updateProgressRect() {
        // For width 300, thumbWidth 60 and progress 0.5, the offset is 120, so the thumb spans
        // 120..180; progress 1 puts it flush at 240..300.
        val offset = progress * (width - thumbWidth)
        progressRect.set(offset, 0f, offset + thumbWidth, height)
        invalidate()
    }

    /**
     * The width argument sets the thumb width, not the view width; the track keeps the measured
     * width and only takes the new height.
     */
    fun setSize(width: Int, height: Int) {
        thumbWidth = width.toFloat()
        this.height = height.toFloat()
        trackRect.set(0f, 0f, this.width, this.height)
        updateProgressRect()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint)
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w.toFloat()
        trackRect.set(0f, 0f, width, height)

        // Only the first layout, coming from a 0x0 size, repositions the thumb. Later resizes
        // update only the track, and the thumb waits for the next setProgress, setSize or
        // corner-radius change.
        if (oldh == 0 && oldw == 0) {
            updateProgressRect()
        }
    }

    /**
     * onDraw uses this radius for both the track and the thumb.
     */
    fun setProgressIndicatorCornerRadius(radius: Float) {
        cornerRadius = radius
        updateProgressRect()
    }

    fun setIndicatorColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    fun setTrackColor(color: Int) {
        trackPaint.color = color
        invalidate()
    }

    fun setProgress(progress: Float) {
        // An equal value returns early, so repeated scroll callbacks with the same progress
        // trigger no layout or redraw.
        if (this.progress == progress) return
        this.progress = progress
        val offset = progress * (width - thumbWidth)
        progressRect.set(offset, 0f, offset + thumbWidth, height)
        requestLayout()
        invalidate()
    }
}
