/*
 * Draws a pill-shaped progress track around a centred text label, then paints over the used part
 * so that only the remaining progress shows in the track colour. onDraw fills a rounded background
 * and calls drawTrack for the whole outline in strokePaint. It then overlays maxValue minus
 * progress in secondaryPaint, starting at the top centre and running clockwise through five
 * stretches: the right half of the top edge, the right semicircle, the bottom edge, the left
 * semicircle and the left half of the top edge. The setters store state and invalidate, so the
 * next onDraw reads them.
 */
package com.zomato.ui.atomiclib.snippets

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
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.snippet.commons.CommonsColors
import com.zomato.ui.snippet.commons.CommonsDimens

class RectangularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataConsumer<DummyViewData> {

    /**
     * Stroke widths are read once as whole pixels and kept as floats for Paint.
     */
    private val primaryStrokeWidth =
        context.resources.getDimensionPixelSize(CommonsDimens.primary_stroke_width).toFloat()
    private val secondaryStrokeWidth =
        context.resources.getDimensionPixelSize(CommonsDimens.secondary_stroke_width).toFloat()

    /**
     * Colours are resolved once at construction; strokePaint switches between primaryColor and
     * warningColor on each draw.
     */
    private val primaryColor = ContextCompat.getColor(context, CommonsColors.primary_color)
    private val secondaryColor = ContextCompat.getColor(context, CommonsColors.secondary_color)
    private val warningColor = ContextCompat.getColor(context, CommonsColors.warning_color)
    private val fillColor = ContextCompat.getColor(context, CommonsColors.fill_color)
    private val defaultStartAngle = 270f  // -90+360 degrees
    /**
     * Initial maxValue; with progress also starting at 300, the view first shows a full track.
     */
    private val default_max_value = 300

    /**
     * Paint for the full track, whose colour is reassigned in every onDraw; the round cap rounds
     * the ends of each straight segment.
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = primaryStrokeWidth
        color = primaryColor
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Paint for the used part, which must be drawn after the track so that it covers it.
     */
    private val secondaryPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = secondaryStrokeWidth
        color = secondaryColor
        strokeCap = Paint.Cap.SQUARE
    }
    /**
     * Fills the rounded background behind the track and label.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = fillColor
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * strokeInset offsets every track coordinate from the view edges and sets the right and bottom
     * of progressRect, while rectInset sets only its left and top.
     */
    private val strokeInset = ViewUtils.getDimenFloat(context, CommonsDimens.stroke_inset)

    private val rectInset = ViewUtils.getDimenFloat(context, CommonsDimens.rect_inset)
    private val textView = ZTextView(context)
    /**
     * Reused on every draw so that onDraw allocates no rect.
     */
    private val progressRect = RectF()

    /**
     * Counts what remains: at 300 of 300 nothing is overlaid and the whole track shows.
     */
    private var progress = 300f
    private var maxValue = default_max_value
    private var startAngle = defaultStartAngle

    init {
        // ViewGroups skip onDraw by default, so without this call neither the fill nor the track
        // would be drawn.
        setWillNotDraw(false)

        textView.apply {
            layoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    // Keeps the label in the middle of the track.
                    gravity = Gravity.CENTER
                }
        }

        addView(textView)
    }

    fun setCircleTextData(textData: TextData) {
        ViewUtils.setTextData(textView, textData)
    }

    fun setCircleTextData(textData: TextData2) {
        ViewUtils.setTextData(textView, textData)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Guards the divisions by maxValue below; setMaxValue also refuses 0.
        if (maxValue == 0) {
            return
        }
        progressRect.set(
            rectInset,
            rectInset,
            width - strokeInset,
            height - strokeInset
        )

        // Uses the warning colour when 20% or less remains; with maxValue 300, a progress of 60 or
        // lower turns the track warningColor.
        if (progress <= maxValue * .2) {
            strokePaint.color = warningColor
        } else {
            strokePaint.color = primaryColor
        }

        progressRect.apply {
            // The corner radius is re-read from resources on every draw and reduced by
            // strokeInset; the fill is drawn first so that the strokes lie on top.
            canvas.drawRoundRect(
                progressRect,
                ViewUtils.getDimenFloat(context, CommonsDimens.corner_radius) - strokeInset,
                ViewUtils.getDimenFloat(context, CommonsDimens.corner_radius) - strokeInset,
                fillPaint
            )

        }
        // The track comes first and the overlay after it, so the secondary strokes hide the used
        // part.
        drawTrack(canvas)
        // Share of the track already used; with maxValue 300 and progress 270 it is 30 / 300 =
        // 0.1.
        val fractionOfProgress = (maxValue - progress) / maxValue
        // Shadows the field: from here on, progress means the used amount, e.g. 30.
        val progress = maxValue - this.progress
        // Each branch matches one stretch of the outline by share (1/8, 1/4, 1/4, 1/4, 1/8) and
        // redraws every earlier stretch in full before the partial one.
        when {
            fractionOfProgress <= .125 -> {
                // maxValue / 8 is Int division, giving 37 for 300, so 30 used covers about 0.81 of
                // the right half of the top edge.
                val segmentProgress = (progress / (maxValue / 8))
                canvas.drawLine(
                    width / 2 + strokeInset,
                    strokeInset,
                    width / 2 + strokeInset + (width / 2 - height / 2 - strokeInset) * segmentProgress,
                    strokeInset,
                    secondaryPaint
                )
            }

            (fractionOfProgress > .125f && fractionOfProgress <= .375f) -> {
                // Share of the right semicircle, found by removing the first eighth and dividing
                // by a quarter; for 300 and 80 used, (80 - 37) / 75 ≈ 0.57, a sweep of about 103
                // degrees.
                val segmentProgress = (progress - maxValue / 8) / (maxValue / 4)
                canvas.drawLine(
                    width / 2 + strokeInset,
                    strokeInset,
                    (width - height / 2 - strokeInset),
                    strokeInset,
                    secondaryPaint
                )
                // A square of side height minus twice strokeInset at the right end; starting at
                // -90 and sweeping clockwise traces the right semicircle from top to bottom.
                topArcRect.set(
                    width - (height - 2 * strokeInset) - strokeInset,
                    strokeInset,
                    width - strokeInset,
                    height - strokeInset
                )
                canvas.drawArc(
                    topArcRect,
                    -90f,
                    180 * segmentProgress,
                    false,
                    secondaryPaint
                )
            }

            fractionOfProgress > .375 && fractionOfProgress <= .625f -> {
                // maxValue * 3 / 8 is 112 for 300, so 150 used gives (150 - 112) / 75 ≈ 0.51 of
                // the bottom edge.
                val segmentProgress = (progress - maxValue * 3 / 8) / (maxValue / 4)
                canvas.drawLine(
                    width / 2 + strokeInset,
                    strokeInset,
                    (width - height / 2 - strokeInset),
                    strokeInset,
                    secondaryPaint
                )
                topArcRect.set(
                    width - (height - 2 * strokeInset) - strokeInset,
                    strokeInset,
                    width - strokeInset,
                    height - strokeInset
                )
                canvas.drawArc(
                    topArcRect,
                    -90f,
                    180 * 1f,
                    false,
                    secondaryPaint
                )
                // Runs leftward from the bottom of the right arc by the straight length, width
                // minus height, scaled by segmentProgress.
                canvas.drawLine(
                    width - (height - 2 * strokeInset) / 2f - strokeInset,
                    height - strokeInset,
                    (width - (height - 2 * strokeInset) / 2f - strokeInset) - (width - 2 * strokeInset - (height - 2 * strokeInset)) * segmentProgress,
                    height - strokeInset,
                    secondaryPaint
                )

            }

            (fractionOfProgress > .625f && fractionOfProgress <= .875f) -> {
                // maxValue / 2 + maxValue / 8 is 150 + 37 = 187 for 300, so 225 used gives (225 -
                // 187) / 75 ≈ 0.51 of the left semicircle.
                val segmentProgress =
                    (progress - (maxValue / 2 + maxValue / 8)) / (maxValue / 4)

                canvas.drawLine(
                    width / 2 + strokeInset,
                    strokeInset,
                    (width - height / 2 - strokeInset),
                    strokeInset,
                    secondaryPaint
                )
                topArcRect.set(
                    width - (height - 2 * strokeInset) - strokeInset,
                    strokeInset,
                    width - strokeInset,
                    height - strokeInset
                )
                canvas.drawArc(
                    topArcRect,
                    -90f,
                    180 * 1f,
                    false,
                    secondaryPaint
                )
                canvas.drawLine(
                    width - (height - 2 * strokeInset) / 2f - strokeInset,
                    height - strokeInset,
                    (height - 2 * strokeInset) / 2f + strokeInset,
                    height - strokeInset,
                    secondaryPaint
                )
                // A square at the left end; starting at 90 degrees (the bottom) and sweeping
                // clockwise passes the left side and ends at the top.
                bottomArcRect.set(
                    strokeInset,
                    strokeInset,
                    height - strokeInset,
                    height - strokeInset
                )

                canvas.drawArc(
                    bottomArcRect,
                    90f,
                    180 * segmentProgress,
                    false,
                    secondaryPaint
                )

            }

            else -> {
                // Last eighth: maxValue * 7 / 8 is 262 for 300, so 285 used gives (285 - 262) / 37
                // ≈ 0.62 of the left half of the top edge; a progress at or below 0 also lands
                // here.
                val segmentProgress =
                    (progress - (maxValue * 7 / 8)) / (maxValue / 8)

                canvas.drawLine(
                    width / 2 + strokeInset,
                    strokeInset,
                    (width - height / 2 - strokeInset),
                    strokeInset,
                    secondaryPaint
                )
                topArcRect.set(
                    width - (height - 2 * strokeInset) - strokeInset,
                    strokeInset,
                    width - strokeInset,
                    height - strokeInset
                )
                canvas.drawArc(
                    topArcRect,
                    -90f,
                    180 * 1f,
                    false,
                    secondaryPaint
                )
                canvas.drawLine(
                    width - (height - 2 * strokeInset) / 2f - strokeInset,
                    height - strokeInset,
                    (height - 2 * strokeInset) / 2f + strokeInset,
                    height - strokeInset,
                    secondaryPaint
                )
                bottomArcRect.set(
                    strokeInset,
                    strokeInset,
                    height - strokeInset,
                    height - strokeInset
                )

                canvas.drawArc(
                    bottomArcRect,
                    90f,
                    1f * 180,
                    false,
                    secondaryPaint
                )
                // Starts at height / 2, the top of the left arc, and reaches width / 2 when
                // segmentProgress is 1.
                canvas.drawLine(
                    (height - 2 * strokeInset) / 2f + strokeInset,
                    strokeInset,
                    (height - 2 * strokeInset) / 2f + strokeInset + (width / 2 - (height - 2 * strokeInset) / 2f - strokeInset) * segmentProgress,
                    strokeInset,
                    secondaryPaint
                )
            }
        }
    }

    /**
     * Declared after onDraw but set up during construction, before any draw; both rects are
     * rebuilt and reused on every frame.
     */
    private val bottomArcRect = RectF()
    private val topArcRect = RectF()

    // Draws the full rounded-rectangle outline that the progress runs along
    private fun drawTrack(canvas: Canvas) {
        // Segments follow the same clockwise order as the overlay in onDraw, starting just right
        // of the top centre.
        canvas.drawLine(
            width / 2 + strokeInset,
            strokeInset,
            (width - height / 2 - strokeInset),
            strokeInset,
            strokePaint
        )
        topArcRect.set(
            width - (height - 2 * strokeInset) - strokeInset,
            strokeInset,
            width - strokeInset,
            height - strokeInset
        )
        canvas.drawArc(
            topArcRect,
            -90f,
            180 * 1f,
            false,
            strokePaint
        )
        canvas.drawLine(
            width - (height - 2 * strokeInset) / 2f - strokeInset,
            height - strokeInset,
            (height - 2 * strokeInset) / 2f + strokeInset,
            height - strokeInset,
            strokePaint
        )
        bottomArcRect.set(
            strokeInset,
            strokeInset,
            height - strokeInset,
            height - strokeInset
        )

        canvas.drawArc(
            bottomArcRect,
            90f,
            180 * 1f,
            false,
            strokePaint
        )
        // Ends at width / 2, next to where the first top segment begins at width / 2 +
        // strokeInset.
        canvas.drawLine(
            (height - 2 * strokeInset) / 2f + strokeInset,
            strokeInset,
            (width / 2).toFloat(),
            strokeInset,
            strokePaint
        )

    }

    /**
     * Not clamped: a value above maxValue makes the used share negative and takes the first
     * branch, and a value at or below 0 takes the last.
     */
    fun setProgress(value: Float) {
        progress = value
        invalidate()
    }

    fun setMaxValue(value: Int) {
        // 0 is ignored and the previous maxValue is kept, so the divisions in onDraw never see
        // zero.
        if (value == 0) {
            return
        }
        maxValue = value
        invalidate()
    }

    fun setStartAngle(angle: Float) {
        startAngle = angle
        invalidate()
    }

    override fun setData(data: DummyViewData?) {

    }
}
