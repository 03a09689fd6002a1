/*
 * Draws a rounded-rectangle frame whose border fills clockwise in a progress colour, starting at
 * the middle of the top edge. The init block loads the stroke width, corner radius and colours
 * into three paints, and it sets the padding to half the stroke so that children sit inside the
 * border. Each onDraw fills the background and strokes the full default border. It then maps the
 * percentage progress to a length along the perimeter and picks one of nine cases: segments before
 * the current one are drawn whole by the helper methods, and the current one is drawn partially.
 * Only setProgress calls invalidate.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes
import kotlin.math.roundToInt

class ProgressiveBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Corner radius in pixels; it also fixes the length of each corner arc in the perimeter maths,
     * a quarter circle of πr/2.
     */
    private var radius: Float = 0f

    /**
     * Colour of the filling stroke; it is read only in init to colour progressPaint.
     */
    private var progressColor: Int = 0

    private var defaultStrokeColor: Int = 0

    private var strokeWidth: Float = 0f

    /**
     * Percentage of the perimeter to fill, not clamped: 0 draws no progress stroke, and 100
     * reaches the final branch of onDraw with the whole loop drawn.
     */
    private var progress: Float = 0f

    /**
     * Width of the progress paint; setStrokeWidth keeps it equal to strokeWidth.
     */
    private var borderStrokeWidth: Float = 0f
    /**
     * Distance every edge, arc and the background rect are pulled in from the view bounds.
     */
    private var strokeInset: Float = 0f
    /**
     * strokePaint draws the full default border, backgroundPaint the fill, and progressPaint the
     * growing segment on top.
     */
    private val strokePaint: Paint
    private val backgroundPaint: Paint
    private val progressPaint: Paint

    /**
     * Updates the paint at once, so the next draw uses the new colour; no redraw is requested
     * here.
     */
    fun setDefaultStrokeColor(defaultStrokeColor: Int) {
        this.defaultStrokeColor = defaultStrokeColor
        strokePaint.color = defaultStrokeColor
    }

    /**
     * Progress changes reach the screen only through this invalidate.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    /**
     * Only stores the radius, which onDraw reads for both the rounded background and the perimeter
     * lengths.
     */
    fun setRadius(radius: Float) {
        this.radius = radius
    }

    /**
     * Both paint widths and the inset take the full width, while the padding gets half of it,
     * rounded: a width of 3f gives a padding of 2 on each side.
     */
    fun setStrokeWidth(strokeWidth: Float) {
        this.strokeWidth = strokeWidth
        borderStrokeWidth = strokeWidth
        strokeInset = strokeWidth
        val inset = (strokeWidth / 2).roundToInt();
        setPadding(inset, inset, inset, inset);
        strokePaint.strokeWidth = this.strokeWidth
        progressPaint.strokeWidth = borderStrokeWidth
    }


    /**
     * Draws the whole straight bottom edge between the two bottom arcs; it is used once progress
     * has passed the bottom-left corner.
     */
    private fun drawBottomEdge(canvas: Canvas) {
        canvas.drawLine(
            radius + strokeInset, height
                .toFloat() - strokeInset, width
                .toFloat() - radius - strokeInset, height
                .toFloat() - strokeInset, progressPaint
        );
    }

    /**
     * Reused on every draw, so onDraw allocates no RectF.
     */
    private val backgroundRect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Every edge is inset by strokeInset so the stroke stays within the view bounds; the
        // progress lines and arcs use the same inset so they lie over this outline.
        backgroundRect.set(
            strokeInset,
            strokeInset,
            width.toFloat() - strokeInset,
            height.toFloat() - strokeInset
        )
        // The fill goes first and the default border over it, so the progress segments drawn next
        // sit on top of both.
        canvas.drawRoundRect(backgroundRect, radius, radius, backgroundPaint)
        canvas.drawRoundRect(backgroundRect, radius, radius, strokePaint)

        // Calculate progress distribution
        val topEdgeLength = (width / 2f) - radius

        // The top edge is split at its midpoint, so topEdgeLength is half of it (w/2 − r). The
        // bottom edge (w − 2r) equals two such halves, which is why later thresholds use 3 *
        // topEdgeLength for the right top half plus the bottom.
        val bottomEdgeLength = width - 2 * radius
        val sideEdgeLength = height - 2 * radius
        val cornerLength = (Math.PI * radius / 2).toFloat()
        // Perimeter of the rounded rectangle: four sides each shortened by 2r, plus four quarter
        // arcs. For 200×100 px with r = 10, topEdge is 90, bottomEdge 180, side 80, corner ≈ 15.71
        // and the total ≈ 582.83.
        val totalLength = 2 * (width + height) + 4 * cornerLength - 8 * radius
        // In the example, progress 50 gives ≈ 291.4. The cumulative thresholds are 90, ≈105.7,
        // ≈185.7, ≈201.4 and ≈381.4, so this value falls in the bottom-edge case.
        val progressLength = totalLength * progress / 100f

        // Each branch compares against the cumulative length to the end of one segment, clockwise:
        // the right half of the top, the top-right arc, the right edge, the bottom-right arc, the
        // bottom edge, the bottom-left arc, the left edge, the top-left arc, and the left half of
        // the top. At progress 0 this branch draws nothing, because drawTopEdge returns on lengths
        // ≤ 0.
        if (progressLength <= topEdgeLength) {
            drawTopEdge(canvas, progressLength)
        } else if (progressLength < topEdgeLength + cornerLength) {
            drawTopEdge(canvas, topEdgeLength)
            topRightRect.set(
                width.toFloat() - 2 * radius - strokeInset,
                strokeInset,
                width.toFloat() - strokeInset,
                2 * radius + strokeInset
            )
            // The sweep reduces to 90 × (distance into the arc / cornerLength), starting at -90°
            // (12 o'clock) and turning clockwise toward 0°.
            canvas.drawArc(
                topRightRect,
                -90f,
                (1 - (cornerLength -
                        (progressLength - topEdgeLength)) / cornerLength) * 90,
                false,
                progressPaint
            )
        } else if (progressLength < topEdgeLength + cornerLength + sideEdgeLength) {
            drawTopEdge(canvas, topEdgeLength)
            drawTopRightCorner(canvas)
            // The partial right edge runs downward from the end of the top-right arc by the
            // distance covered past that arc.
            canvas.drawLine(
                width
                    .toFloat() - strokeInset,
                radius + strokeInset,
                width.toFloat() - strokeInset,
                radius + sideEdgeLength * (
                        1 - (sideEdgeLength -
                                (progressLength - topEdgeLength - cornerLength)) / sideEdgeLength) - strokeInset,
                progressPaint
            )
        } else if (progressLength < topEdgeLength + 2 * cornerLength + sideEdgeLength) {
            drawTopEdge(canvas, topEdgeLength)
            drawTopRightCorner(canvas)
            drawRightEdge(canvas)
            bottomRightRect.set(
                width
                    .toFloat() - 2 * radius - strokeInset, height
                    .toFloat() - 2 * radius - strokeInset,
                width.toFloat() - strokeInset,
                height.toFloat() - strokeInset
            )
            // The bottom-right arc starts at 0° (3 o'clock) and sweeps clockwise toward 6 o'clock,
            // by the distance past the right edge.
            canvas.drawArc(
                bottomRightRect,
                0f,
                (1 - (cornerLength -
                        (progressLength - topEdgeLength - cornerLength -
                                sideEdgeLength)) / cornerLength) * 90,
                false,
                progressPaint
            )
        } else if (progressLength < 3 * topEdgeLength + 2 * cornerLength + sideEdgeLength) {
            drawTopEdge(canvas, topEdgeLength)
            drawTopRightCorner(canvas)
            drawRightEdge(canvas)
            drawBottomRightCorner(canvas)
            // The bottom edge is traced right to left, so the end stays at the right corner and
            // the start moves left. In the 50% example the start x is r + inset + 180 × (180 −
            // 90)/180 = 100 + inset, so the right half is covered.
            canvas.drawLine(
                radius + strokeInset + bottomEdgeLength * ((2 * topEdgeLength -
                        (progressLength -
                                topEdgeLength - 2 * cornerLength - sideEdgeLength)) / (2 * topEdgeLength)),
                height.toFloat() - strokeInset,
                width - radius - strokeInset,
                height.toFloat() - strokeInset,
                progressPaint
            )
        } else if (progressLength < 3 * topEdgeLength + 3 * cornerLength + sideEdgeLength) {
            drawTopEdge(canvas, topEdgeLength)
            drawTopRightCorner(canvas)
            drawRightEdge(canvas)
            drawBottomRightCorner(canvas)
            drawBottomEdge(canvas)
            bottomLeftRect.set(
                strokeInset,
                height.toFloat() - 2 * radius - strokeInset,
                strokeInset + 2 * radius,
                height.toFloat() - strokeInset
            )
            // -270° is the same angle as 90° (6 o'clock); the sweep turns clockwise toward 9
            // o'clock.
            canvas.drawArc(
                bottomLeftRect,
                -270f,
                (1 - (cornerLength -
                        (progressLength -
                                3 * topEdgeLength - 2 * cornerLength - sideEdgeLength)) / cornerLength) * 90,
                false,
                progressPaint
            )
        } else if (progressLength < 3 * topEdgeLength + 3 * cornerLength + 2 * sideEdgeLength) {
            drawTopEdge(canvas, topEdgeLength)
            drawTopRightCorner(canvas)
            drawRightEdge(canvas)
            drawBottomRightCorner(canvas)
            drawBottomEdge(canvas)
            drawBottomLeftCorner(canvas)
            // The left edge is traced bottom to top: the lower end stays fixed, and the upper y
            // equals radius + side − distance, so it moves from height − radius toward radius.
            canvas.drawLine(
                strokeInset,
                radius + sideEdgeLength * ((sideEdgeLength -
                        (progressLength - 3 * topEdgeLength - 3 * cornerLength - sideEdgeLength)) / sideEdgeLength),
                strokeInset,
                height - radius - strokeInset,
                progressPaint
            )
        } else if (progressLength < 3 * topEdgeLength + 4 * cornerLength + 2 * sideEdgeLength) {
            drawTopEdge(canvas, topEdgeLength)
            drawTopRightCorner(canvas)
            drawRightEdge(canvas)
            drawBottomRightCorner(canvas)
            drawBottomEdge(canvas)
            drawBottomLeftCorner(canvas)
            drawLeftEdge(canvas)
            topLeftRect.set(
                strokeInset,
                strokeInset,
                strokeInset + 2 * radius,
                strokeInset + 2 * radius
            )
            // The top-left arc starts at 180° (9 o'clock) and sweeps clockwise toward 12 o'clock.
            canvas.drawArc(
                topLeftRect,
                180f,
                (1 - (cornerLength -
                        (progressLength -
                                3 * topEdgeLength - 3 * cornerLength - 2 * sideEdgeLength)) / cornerLength) * 90,
                false,
                progressPaint
            )
        } else {
            drawTopEdge(canvas, topEdgeLength)
            drawTopRightCorner(canvas)
            drawRightEdge(canvas)
            drawBottomRightCorner(canvas)
            drawBottomEdge(canvas)
            drawBottomLeftCorner(canvas)
            drawLeftEdge(canvas)
            drawTopLeftCorner(canvas)
            // The final case closes the loop with the left half of the top edge. At progress 100
            // the distance equals topEdgeLength, so the line ends at x = radius + topEdgeLength =
            // width / 2, where the loop began.
            canvas.drawLine(
                radius
                        + strokeInset,
                strokeInset,
                radius + topEdgeLength * (1 - (topEdgeLength -
                        (progressLength -
                                3 * topEdgeLength - 4 * cornerLength - 2 * sideEdgeLength)) / topEdgeLength),
                strokeInset,
                progressPaint
            )
        }
    }

    /**
     * Full left edge between the two left arcs, drawn once progress has passed the top-left arc's
     * start.
     */
    private fun drawLeftEdge(canvas: Canvas) {
        canvas.drawLine(
            strokeInset,
            radius + strokeInset,
            strokeInset,
            height - radius - strokeInset,
            progressPaint
        )
    }

    /**
     * Full right edge between the two right arcs.
     */
    private fun drawRightEdge(canvas: Canvas) {
        canvas.drawLine(
            width.toFloat() - strokeInset,
            radius + strokeInset,
            width.toFloat() - strokeInset,
            height - radius - strokeInset,
            progressPaint
        )
    }

    /**
     * Draws from the horizontal centre to the right. The end is capped at the start of the
     * top-right arc, so passing topEdgeLength never overruns the corner.
     */
    private fun drawTopEdge(canvas: Canvas, length: Float) {
        if (length <= 0f) return
        canvas.drawLine(
            (width / 2f),
            strokeInset,
            minOf((width / 2f) + length, width - radius - strokeInset),
            strokeInset,
            progressPaint
        )
    }

    /**
     * Corner rects are reused by both the partial arcs in onDraw and the full-arc helpers.
     */
    private val bottomLeftRect = RectF()
    private val topLeftRect = RectF()
    /**
     * Each corner helper draws the completed 90° form of the matching partial arc in onDraw.
     */
    private fun drawTopLeftCorner(canvas: Canvas) {
        topLeftRect.set(
            strokeInset,
            strokeInset,
            strokeInset + 2 * radius,
            strokeInset + 2 * radius
        )
        canvas.drawArc(topLeftRect, 180f, 90f, false, progressPaint)
    }

    private fun drawTopRightCorner(canvas: Canvas) {
        topRightRect.set(
            width.toFloat() - 2 * radius - strokeInset,
            strokeInset,
            width.toFloat() - strokeInset,
            2 * radius + strokeInset
        )
        canvas.drawArc(topRightRect, -90f, 90f, false, progressPaint)
    }

    private fun drawBottomLeftCorner(canvas: Canvas) {
        bottomLeftRect.set(
            strokeInset,
            height.toFloat() - 2 * radius - strokeInset,
            strokeInset + 2 * radius,
            height.toFloat() - strokeInset
        )
        // -270° equals 90°, so this arc covers 6 to 9 o'clock.
        canvas.drawArc(bottomLeftRect, -270f, 90f, false, progressPaint)
    }

    private val bottomRightRect = RectF()
    private fun drawBottomRightCorner(canvas: Canvas) {
        bottomRightRect.set(
            width.toFloat() - 2 * radius - strokeInset, height
                .toFloat() - 2 * radius - strokeInset,
            width
                .toFloat() - strokeInset, height.toFloat() - strokeInset
        )
        canvas.drawArc(bottomRightRect, 0f, 90f, false, progressPaint)
    }

    private val topRightRect = RectF()


    init {
        val res = context.resources
        // strokeWidth and borderStrokeWidth start from the same dimension resource, so border and
        // progress strokes match until setStrokeWidth is called.
        strokeWidth = res.getDimension(DimenRes.borderStrokeWidth)
        borderStrokeWidth = context.resources.getDimension(DimenRes.borderStrokeWidth)
        defaultStrokeColor = ContextCompat.getColor(context, ColorResources.borderDefaultStroke)
        progressColor = ContextCompat.getColor(context, ColorResources.borderProgressStroke)
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth
        strokePaint.color = defaultStrokeColor
        // SQUARE caps extend each line end by half the stroke width, so adjoining segments overlap
        // at their joins.
        strokePaint.strokeCap = Paint.Cap.SQUARE

        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color= ViewUtils2.getColorFromToken(context,ColorToken.COLOR_SURFACE_PRIMARY)

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = borderStrokeWidth
        progressPaint.color = progressColor
        progressPaint.strokeCap = Paint.Cap.SQUARE

        radius = context.resources.getDimension(DimenRes.borderCornerRadius)
        // The inset equals the full stroke width, the same rule setStrokeWidth applies later.
        strokeInset = borderStrokeWidth

        // ViewGroups skip onDraw by default; clearing this flag is what lets the border and
        // progress be drawn.
        this.setWillNotDraw(false)
        // Half the inset, rounded, as padding keeps child views inside the drawn border.
        val inset = (strokeInset / 2).roundToInt()
        setPadding(inset, inset, inset, inset)
    }
}
