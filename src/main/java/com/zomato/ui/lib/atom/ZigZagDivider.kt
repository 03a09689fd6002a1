/*
 * Draws dashes and circles along the top edge, the bottom edge or both, filled in one colour.
 * onMeasure stores the view's size in bounds. Each onDraw resets the shared path, has drawDivider
 * and drawZigZag append shapes to it while a CLEAR paint erases each circle area, and then fills
 * the path once.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.R

open class ZigZagDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var bounds = Rect()
    private val path: Path
    private var paint: Paint

    @ColorInt
    var dividerBackgroundColor = ContextCompat.getColor(context, R.color.grey_bg_color)
    var dividerPosition: Int      // 1 = top, 2 = bottom, 3 = top and bottom
    private var circleRadius = ViewUtils.getDimensionPixelOffset(context, R.dimen.separator_diameter)
    val STROKE_WIDTH = 3f
    private val clearPaint: Paint

    init {
        path = Path()
        paint = Paint()
        dividerPosition = 1
        clearPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        initPaint()
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // These attribute values replace the defaults set above; the position falls back to 1
        // (top) and the radius to the separator_diameter dimension.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.ZigZagDivider)
        dividerPosition =
            arr.getInt(R.styleable.ZigZagDivider_dividerPosition, 1)
        circleRadius = arr.getDimensionPixelOffset(
            R.styleable.ZigZagDivider_circleRadius,
            ViewUtils.getDimensionPixelOffset(context, R.dimen.separator_diameter)
        )
        arr.recycle()
    }

    /**
     * Fits ((maxX - x) - 2r) / 3.5r units, truncated, so a width of 300 with r = 10 gives 8. Each
     * unit is a dash (2r long for the first and last units, r otherwise), then a circle of radius
     * r, then an r/2 dash. Starting from 0 with r = 10, that is a dash from 0 to 20, a circle
     * centred at 30 and a dash from 40 to 45. A count of zero or less draws nothing.
     */
    private fun drawZigZag(path: Path, x: Float, y: Float, maxX: Float, canvas: Canvas) {
        var startX = x
        (
            ((maxX - x).toInt() -
                2 * circleRadius) / (3.5 * circleRadius)
            ).toInt().let { numberOfZigZags ->
            for (i in 0 until numberOfZigZags) {
                path.moveTo(startX, y)
                if (i == 0 || i == numberOfZigZags - 1)
                    path.lineTo((startX + ( 2 * circleRadius )), y)
                else
                    path.lineTo((startX + circleRadius), y)
                    startX += if (i == 0 || i == numberOfZigZags - 1) {
                        (circleRadius + circleRadius)
                    } else {
                        (circleRadius)
                    }
                path.addCircle((startX + circleRadius), y, circleRadius.toFloat(), Path.Direction.CW)
                // The circle is cleared on the canvas right away, but it is also in the path,
                // which onDraw fills afterwards in the divider colour.
                canvas.drawCircle(
                    (startX + circleRadius),
                    y,
                    circleRadius.toFloat(),
                    clearPaint
                )
                path.moveTo((startX + 2 * circleRadius), y)
                startX += ( 2 * circleRadius )
                path.lineTo((startX + (circleRadius / 2)), y)
                startX += circleRadius / 2
            }
        }
    }

    private fun drawDivider(canvas: Canvas) {
        val left = bounds.left.toFloat()
        val top = bounds.top.toFloat()
        val right = bounds.right.toFloat()
        val bottom = bounds.bottom.toFloat()
        // Any value other than 1, 2 or 3 adds nothing, which leaves the path empty.
        when (dividerPosition) {
            1 -> {
                // The y passed in is the view edge itself, so each circle is centred on it and
                // half of it falls outside the bounds.
                path.moveTo(left, top)
                drawZigZag(path, left, top, right, canvas)
                path.moveTo(right, top)
            }
            2 -> {
                path.moveTo(left, bottom)
                drawZigZag(path, left, bottom, right, canvas)
                path.moveTo(right, bottom)
            }
            3 -> {
                path.moveTo(left, top)
                drawZigZag(path, left, top, right, canvas)
                path.moveTo(right, top)
                path.moveTo(left, bottom)
                drawZigZag(path, left, bottom, right, canvas)
                path.moveTo(right, bottom)
            }
        }
    }

    private fun initPaint() {
        paint = Paint()
        paint.color = dividerBackgroundColor
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isAntiAlias = true
        paint.strokeWidth = STROKE_WIDTH
        // A hardware layer gives the view its own offscreen buffer, so the CLEAR paint erases only
        // this view's pixels.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        setWillNotDraw(false)
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        clearPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path is a field reused across frames, so it is emptied before being rebuilt;
        // otherwise shapes from earlier draws would pile up.
        path.reset()
        drawDivider(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        bounds.set(0, 0, measuredWidth, measuredHeight)
    }
}
