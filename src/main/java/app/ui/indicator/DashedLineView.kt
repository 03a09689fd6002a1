package app.ui.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import ui.layout.Alignment
import ui.layout.Direction

/**
 * The dashed line from a coach mark's target to its texts. The line runs along the view's longer
 * side, as thick as the shorter one.
 */
class DashedLineView(context: Context, dashLength: Float, dashGap: Float) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(dashLength, dashGap), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (height >= width) {
            paint.strokeWidth = width.toFloat()
            canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), paint)
        } else {
            paint.strokeWidth = height.toFloat()
            canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, paint)
        }
    }

    class Builder(private val context: Context) {
        private var horizontalThickness = 0
        private var verticalThickness = 0
        private var dashLength = 0f
        private var dashGap = 0f
        private var margin = Rect()
        private var gravity = Alignment.CENTER
        private var orientation = Direction.DOWN

        fun setHorizontalThickness(thickness: Int) = apply { horizontalThickness = thickness }
        fun setVerticalThickness(thickness: Int) = apply { verticalThickness = thickness }
        fun setDashLength(length: Float) = apply { dashLength = length }
        fun setDashGap(gap: Float) = apply { dashGap = gap }
        fun setMargin(margin: Rect) = apply { this.margin = margin }
        fun setMarginValues(left: Int, top: Int, right: Int, bottom: Int) = setMargin(Rect(left, top, right, bottom))
        fun setGravity(gravity: Alignment) = apply { this.gravity = gravity }
        fun setOrientation(orientation: Direction) = apply { this.orientation = orientation }

        fun getHorizontalThickness(): Int = horizontalThickness
        fun getVerticalThickness(): Int = verticalThickness
        fun getMargin(): Rect = margin
        fun getGravity(): Alignment = gravity
        fun getOrientation(): Direction = orientation

        fun build(): DashedLineView? = DashedLineView(context, dashLength, dashGap)
    }
}
