/*
 * Draws a circular progress ring behind a centred text label. Progress, maximum, colours, stroke
 * width and start angle sit in private fields, and each setter stores a value and calls
 * invalidate. onDraw then copies the colours into the paints before it draws. The ring and the
 * centre fill use two rectangles that are recomputed only in onSizeChanged, so nothing sensible is
 * drawn before the view has a size. The label is a child ZTextView that the FrameLayout centres
 * and scales.
 */
package com.zomato.ui.lib.utils.customProgressCircle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes

class CustomProgressCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataConsumer<CustomProgressCircleData> {

    private val defaultStrokeWidthPx = context.resources.getDimensionPixelSize(DimenRes.progressStrokeWidth).toFloat()
    private val defaultBgColor = ContextCompat.getColor(context, ColorResources.progressBackgroundColor)
    private val defaultProgressColor = ContextCompat.getColor(context, ColorResources.progressColor)
    private val defaultCenterColor = ContextCompat.getColor(context, ColorResources.progressCenterColor)
    private val defaultStartAngle = 270f
    private val defaultMaxValue = 100

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = defaultStrokeWidthPx
        color = defaultBgColor
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = defaultStrokeWidthPx
        color = defaultProgressColor
        strokeCap = Paint.Cap.ROUND
    }
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = defaultCenterColor
    }

    private val textView: ZTextView = ZTextView(context)
    private val outerBounds = RectF()
    private val innerBounds = RectF()

    private var progress: Float = 0f
    private var progressBarColour: Int = defaultProgressColor
    private var progressBgColour: Int = defaultBgColor
    private var maxValue: Int = defaultMaxValue
    private var strokeWidth: Float = defaultStrokeWidthPx
    private var startAngle: Float = defaultStartAngle

    init {
        // ViewGroups skip onDraw by default; without this call only the label would appear and the
        // ring would never be painted.
        setWillNotDraw(false)
        textView.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        // Scaling pivots on the view's centre by default, so the label grows in place;
        // setCircleTextScale replaces this starting factor.
        textView.scaleX = 2f
        textView.scaleY = 2f
        addView(textView)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The ring is drawn first, then the centre fill, then the progress arc, so the arc sits on
        // top of both.
        bgPaint.color = progressBgColour
        canvas.drawOval(outerBounds, bgPaint)
        canvas.drawOval(innerBounds, centerPaint)
        // The sweep is the share of maxValue in degrees. Progress 25 of 100 gives 90, a quarter
        // turn clockwise from startAngle, and the default 270 is the top of the circle. Progress
        // is not clamped here.
        val sweepAngle = 360 * progress / maxValue
        progressPaint.color = progressBarColour
        canvas.drawArc(outerBounds, startAngle, sweepAngle, false, progressPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The inset is half the stroke because a stroke is centred on its path. For w=h=100 and a
        // stroke of 8, the ring path spans 4..96, so the ring covers 0..8, and the fill at 8..92
        // meets its inner edge.
        val halfStroke = strokeWidth / 2

        // Initialize the bounds for the progress arc, considering the stroke width
        outerBounds.set(0f + halfStroke, 0f + halfStroke, w.toFloat() - halfStroke, h.toFloat() - halfStroke)

        // Bounds for the filled centre circle, inset by the full stroke width
        innerBounds.set(0f + strokeWidth, 0f + strokeWidth, w.toFloat() - strokeWidth, h.toFloat() - strokeWidth)
    }

    fun setCircleTextData(textData: TextData) {
        textView.applyTextData(
            TextData2.create(46, textData)
        )
    }

    fun setCircleTextScale(scale: Float) {
        textView.scaleX = scale
        textView.scaleY = scale
    }
    override fun setData(data: CustomProgressCircleData?) {
    }

    /**
     * Only the field changes here; the paints keep their stroke width, and the bounds update at
     * the next onSizeChanged.
     */
    fun setDefaultStrokeWidth(strokeWidth: Float) {
        this.strokeWidth = strokeWidth
        invalidate()
    }

    fun setMaxValue(maxValue: Int) {
        this.maxValue = maxValue
        invalidate()
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    fun setProgressBGColour(colour: Int) {
        this.progressBgColour = colour
        invalidate()
    }

    fun setProgressBarColour(colour: Int) {
        this.progressBarColour = colour
        invalidate()
    }

    fun setStartAngle(startAngle: Float) {
        this.startAngle = startAngle
        invalidate()
    }
}
