/*
 * Draws a filled tab shape: a flat bottom, with cubic curves rising from each bottom corner to a
 * straight top edge. onSizeChanged stores the view bounds and rebuilds the cached path, and onDraw
 * only fills that path. Until the view has been sized, the path is empty and nothing shows.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.DimenRes

class CurvedTextViewType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        strokeWidth = context.resources.getDimensionPixelSize(DimenRes.curved_view_stroke_width).toFloat()
        color = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
    }

    private val curvePath = Path()
    private val bounds = RectF()

    /**
     * Horizontal offsets measured inward from each side: the two Bézier control points, and the
     * point where a curve meets the top edge.
     */
    val controlPointX1 = ViewUtils2.getDimenPx(context, DimenRes.curve_control_point_x1).toFloat()
    val controlPointX2 = ViewUtils2.getDimenPx(context, DimenRes.curve_control_point_x2).toFloat()
    val endPointFixed = ViewUtils2.getDimenPx(context, DimenRes.curve_end_point).toFloat()

    private fun updatePath() {
        curvePath.reset()

        curvePath.moveTo(0f, bounds.bottom)
        curvePath.lineTo(bounds.left, bounds.bottom)

        // This is the left shoulder. The first control point sits at bottom height and the second
        // at top height, so the curve leaves the corner level and meets the top level,
        // endPointFixed in from the left.
        curvePath.cubicTo(
            bounds.left + controlPointX1, bounds.bottom,
            bounds.left + controlPointX2, bounds.top,
            bounds.left + endPointFixed, bounds.top
        )

        curvePath.lineTo(bounds.right - endPointFixed, bounds.top)

        // Mirrors the left shoulder, using the same offsets measured from the right edge and
        // ending at the bottom-right corner.
        curvePath.cubicTo(
            bounds.right - controlPointX2, bounds.top,
            bounds.right - controlPointX1, bounds.bottom,
            bounds.right, bounds.bottom
        )

        curvePath.lineTo(bounds.right, bounds.bottom)
        curvePath.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(curvePath, paint)
        canvas.clipPath(curvePath)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        updatePath()
    }
}
