/*
 * Draws a shape with straight left, top and bottom edges, whose top-right corner curves down to
 * the bottom-right, plus a border along the left edge. onSizeChanged stores the bounds and
 * rebuilds both paths. onDraw fills the curved shape, and onDrawForeground, which View runs after
 * onDraw, strokes the border over it.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes

class CurvedTextViewType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        strokeWidth = context.resources.getDimensionPixelSize(DimenRes.curved_view_stroke_width).toFloat()
        color = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
    }

    /**
     * Outline-only paint for the left border. Its width is read with getDimension, so it is a
     * float pixel value and is not rounded.
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimension(DimenRes.curved_view_border_width)
        color = ContextCompat.getColor(context, ColorResources.curved_view_border_color)
    }

    private val fillPath = Path()
    private val strokePath = Path()
    private val bounds = RectF()

    /**
     * Offsets measured inward from the right edge: the two control points, and the point where the
     * curve leaves the top edge.
     */
    private val controlPointX1 = ViewUtils2.getDimenPx(context, DimenRes.curve_control_point_x1).toFloat()
    private val controlPointX2 = ViewUtils2.getDimenPx(context, DimenRes.curve_control_point_x2).toFloat()
    private val endPointFixed = ViewUtils2.getDimenPx(context, DimenRes.curve_end_point).toFloat()

    private fun updatePath() {
        fillPath.reset()
        fillPath.moveTo(bounds.left, bounds.bottom)
        fillPath.lineTo(bounds.left, bounds.top)
        fillPath.lineTo(bounds.right - endPointFixed, bounds.top)

        // Only the right side curves. With the control points at top height and then bottom
        // height, the curve starts level with the top and reaches the corner level with the
        // bottom.
        fillPath.cubicTo(
            bounds.right - controlPointX2, bounds.top,
            bounds.right - controlPointX1, bounds.bottom,
            bounds.right, bounds.bottom
        )

        fillPath.lineTo(bounds.right, bounds.bottom)
        fillPath.close()

        strokePath.reset()
        // A single vertical segment at x = 0, and close() adds the return segment. Stroking it
        // draws one line the full height of the view, centred on the left edge.
        strokePath.moveTo(bounds.left, bounds.bottom)
        strokePath.lineTo(bounds.left, bounds.top)
        strokePath.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(fillPath, fillPaint)
        canvas.clipPath(fillPath)
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        canvas.drawPath(strokePath, strokePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        updatePath()
    }
}
