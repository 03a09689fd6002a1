/*
 * Draws an upward triangle whose base spans the view's bottom edge and whose apex sits at the top
 * center. The triangle is filled with one paint and outlined with another. Both paths are rebuilt
 * from the current width and height on every onDraw. onSizeChanged and setColor only update state
 * and call invalidate. Until setColor is called, the colors come from AtomDefaults and the stroke
 * width from dimen_point_five.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.AtomDefaults
import com.zomato.ui.atomiclib.utils.ViewUtils2
import payments.zomato.paymentkit.R

class PaymentTriangleView : View {


    /**
     * Both paths are replaced on each draw, so their starting values are never drawn.
     */
    private var pathBg: Path = Path()
    private var pathBorder: Path = Path()
    private val paintBorder: Paint
    private val paintBg: Paint

    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        ctx,
        attrs,
        defStyleAttr
    ) {
        paintBorder = Paint().apply {
            // Round caps soften the two open ends of the border stroke at the bottom corners.
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = ViewUtils2.getDimenFloat(context, R.dimen.dimen_point_five)
            color = ContextCompat.getColor(context, AtomDefaults.defaultBorderColor)
        }

        paintBg = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, AtomDefaults.defaultFillColor)
        }
    }

    /**
     * For example, width 24 and height 12 give (0,12), (24,12) and apex (12,0). An odd width
     * truncates, so width 25 puts the apex at x = 12.
     */
    private fun drawBgPath(canvas: Canvas) {
        val point1 = Point()
        point1.x = 0
        point1.y = 0

        val width = width
        val height = height

        point1.y += height

        val point2 = Point(point1.x + width, point1.y)

        val point3 = Point(point1.x + width / 2, 0)

        pathBg = Path()
        pathBg.moveTo(point1.x.toFloat(), point1.y.toFloat())
        pathBg.lineTo(point2.x.toFloat(), point2.y.toFloat())
        pathBg.lineTo(point3.x.toFloat(), point3.y.toFloat())

        // The fill closes the shape implicitly, so the base is filled even though the path has
        // only two line segments.
        canvas.drawPath(pathBg, paintBg)
    }

    private fun drawBorderPath(canvas: Canvas) {
        val point1 = Point()
        point1.x = 0
        point1.y = 0

        val width = width
        val height = height

        point1.y += height

        val point2 = Point(point1.x + width, point1.y)

        val point3 = Point(point1.x + width / 2, 0)

        // The border goes bottom-left, apex, bottom-right and is only stroked, so the base is left
        // without a border line.
        pathBorder = Path()
        pathBorder.moveTo(point1.x.toFloat(), point1.y.toFloat())
        pathBorder.lineTo(point3.x.toFloat(), point3.y.toFloat())
        pathBorder.lineTo(point2.x.toFloat(), point2.y.toFloat())

        canvas.drawPath(pathBorder, paintBorder)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The fill is drawn first so the border stroke lies on top of it.
        drawBgPath(canvas)
        drawBorderPath(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        invalidate()
    }

    fun setColor(color: Int, borderColor: Int, strokeWidth: Float) {
        paintBg.color = color
        paintBorder.color = borderColor
        paintBorder.strokeWidth = strokeWidth
        invalidate()
    }
}
