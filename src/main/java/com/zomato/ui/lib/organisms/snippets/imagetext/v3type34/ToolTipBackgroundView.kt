/*
 * Paints a LinearLayout's background as a tooltip bubble: a box whose top edge lies arrowHeight
 * below the view's top, with a triangular arrow rising from that edge. configure() sets the
 * colours, corner radii and arrow side, refreshes both paints and invalidates. onMeasure stores
 * the measured size in bounds. Each onDraw then rebuilds two outlines from bounds, filling one and
 * stroking the other on top of it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes

class ToolTipBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Filled only by onMeasure as (0, 0, measuredWidth, measuredHeight); every coordinate in
     * drawBubble comes from it.
     */
    private var bounds: Rect = Rect()
    var defaultBgColor = ContextCompat.getColor(context, ColorResources.toolTipDefaultBg)
    
    /**
     * When zero or positive, the arrow base starts this far right of the left edge; when negative,
     * it starts this far left of the right edge.
     */
    private var arrowOffset: Int = resources.getDimensionPixelOffset(DimenRes.toolTipArrowOffsetStart)
    
    /**
     * Also serves as the arrow's base width, halved with integer division: with 9, the tip sits 4
     * px right of the base start and the base ends 8 px after it.
     */
    private val arrowHeight: Int = resources.getDimensionPixelOffset(DimenRes.toolTipArrowHeight)
    
    private var topCornerRadius: Int = 0
    private var bottomCornerRadius: Int = 0

    private val fillPath = Path()
    private val strokePath = Path()

    private var strokePaint = Paint()
    private var fillPaint = Paint()
    val strokeWidthDefault: Float = resources.getDimension(DimenRes.toolTipStrokeWidth)

    /**
     * Copied from defaultBgColor once at construction, so later changes to defaultBgColor do not
     * reach the stroke.
     */
    private var strokeColor = defaultBgColor

    private var fillColor = ContextCompat.getColor(context, ColorResources.toolTipDefaultBg)

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // A LinearLayout skips onDraw by default; without this call the bubble would never be
        // drawn.
        setWillNotDraw(false)
        updatePaints()
    }

    // Traces the bubble outline with the arrow on its top edge, then draws it with the given paint.
    private fun drawBubble(path: Path, paint: Paint, canvas: Canvas?) {
        val l = bounds.left.toFloat()
        val r = bounds.right.toFloat()
        val t = bounds.top.toFloat()
        val b = bounds.bottom.toFloat()

        val arrowTipX: Float
        val arrowStartX: Float

        val pointerY = t + arrowHeight

        path.moveTo(l + topCornerRadius, pointerY)

        // Example: width 300, arrowOffset -40 and arrowHeight 20 give a base start at 260, the tip
        // at 270 on the top edge and the base end at 280.
        if (arrowOffset >= 0) { 
            arrowStartX = l + arrowOffset
            path.lineTo(arrowStartX, pointerY)
            arrowTipX = arrowStartX + arrowHeight / 2
            path.lineTo(arrowTipX, t) 
        } else { 

            arrowStartX = r + arrowOffset
            arrowTipX = arrowStartX + arrowHeight / 2

            path.lineTo(arrowStartX, pointerY)
            path.lineTo(arrowTipX, t) 
        }

        path.lineTo(arrowTipX + arrowHeight / 2, pointerY)
        path.lineTo(r - topCornerRadius, pointerY)

        // Choosing the shape: when both radii are positive, all four corners are rounded; when
        // only the bottom radius is positive, the top corners stay square; any other case runs
        // straight lines down to square bottom corners.
        if (topCornerRadius > 0 && bottomCornerRadius > 0) {
            path.arcTo(
                r - 2 * topCornerRadius,
                t + arrowHeight,
                r,
                t + 2 * topCornerRadius + arrowHeight,
                270f,
                90f,
                false
            )
            path.moveTo(r - strokeWidthDefault / 2, pointerY + arrowHeight)
            // The right, bottom and left edges are pulled in by half the stroke width so the
            // stroke stays inside the view.
            path.lineTo(r - strokeWidthDefault / 2, b - bottomCornerRadius)
            path.arcTo(
                r - 2 * bottomCornerRadius,
                b - 2 * bottomCornerRadius,
                r - strokeWidthDefault / 2,
                b - strokeWidthDefault / 2,
                0f,
                90f,
                false
            )
            path.lineTo(l + bottomCornerRadius, b - strokeWidthDefault / 2)
            path.arcTo(
                l,
                b - 2 * bottomCornerRadius,
                l + 2 * bottomCornerRadius,
                b - strokeWidthDefault / 2,
                90f,
                90f,
                false
            )
            path.lineTo(l + strokeWidthDefault / 2, pointerY + 2 * topCornerRadius + arrowHeight)
            path.arcTo(
                l,
                t + arrowHeight,
                l + 2 * topCornerRadius + strokeWidthDefault / 2,
                t + 2 * topCornerRadius + arrowHeight,
                180f,
                90f,
                false
            )

        } else if (bottomCornerRadius > 0) {
            path.lineTo(r, b - bottomCornerRadius)
            path.arcTo(
                r - 2 * bottomCornerRadius,
                b - 2 * bottomCornerRadius,
                r,
                b,
                0f,
                90f,
                false,
            )
            path.lineTo(l + bottomCornerRadius, b)
            path.arcTo(
                l,
                b - 2 * bottomCornerRadius,
                l + 2 * bottomCornerRadius,
                b,
                90f,
                90f,
                false
            )
            path.lineTo(l, pointerY)
        } else {
            path.lineTo(r, b)
            path.lineTo(l, b)
            path.lineTo(l, pointerY)
        }

        canvas?.drawPath(path, paint)
    }

    private fun updatePaints() {
        strokePaint.color = strokeColor
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidthDefault

        fillPaint.color = fillColor
        fillPaint.style = Paint.Style.FILL
    }

    fun configure(
        strokeColor: Int,
        fillColor: Int,
        bottomCornerRadius: Int,
        topRadius: Int? = null,
        arrowPosition: String? = null
    ) {
        this.strokeColor = strokeColor
        this.fillColor = fillColor
        this.bottomCornerRadius = bottomCornerRadius
        // Only the exact string "right" selects the end offset; null or any other value falls back
        // to the start offset.
        arrowOffset = if (arrowPosition == "right") {
            resources.getDimensionPixelOffset(DimenRes.toolTipArrowOffsetEnd)
        } else {
            resources.getDimensionPixelOffset(DimenRes.toolTipArrowOffsetStart)
        }

        // A null topRadius resets the top corners to 0 rather than keeping the earlier value.
        topRadius?.let { topCornerRadius = it } ?: run { topCornerRadius = 0 }
        // The paints must be refreshed before invalidate so the next onDraw uses the new colours.
        updatePaints()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // drawBubble appends to these reused paths, so without a reset each draw would add another
        // outline.
        strokePath.reset()
        fillPath.reset()
        // The fill is drawn first and the stroke second, so the border lies over the fill.
        drawBubble(fillPath, fillPaint, canvas)
        drawBubble(strokePath, strokePaint, canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        bounds.set(0, 0, measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        invalidate()
    }
}
