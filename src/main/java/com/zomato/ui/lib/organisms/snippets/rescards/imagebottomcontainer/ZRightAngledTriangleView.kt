/*
 * Draws a filled triangle over the upper-right half of the view, with corners at top-left,
 * top-right and bottom-right. The paint starts with a default color from resources. setColor and
 * setScaledColor replace that color and call invalidate so onDraw repaints. The path is rebuilt
 * from the current width and height on each draw, so the shape follows any resize.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

import com.zomato.ui.lib.ColorResources

import kotlin.math.roundToInt

class ZRightAngledTriangleView @JvmOverloads constructor(
    val ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(ctx, attributeSet, defStyleAttr) {

    /**
     * Paint.ANTI_ALIAS_FLAG smooths the diagonal edge.
     */
    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * One path object serves every draw because onDraw clears it with reset before rebuilding it.
     */
    private var path: Path = Path()
    private var color: Int = ContextCompat.getColor(ctx, ColorResources.triangleDefaultColor)

    init {
        paint.setColor(this.color)
        paint.setStyle(Paint.Style.FILL)
    }

    // Multiplies each RGB channel by the factor, keeping alpha and capping channels at 255.
    private fun scaleColor(color: Int, factor: Float): Int {
        val alpha = Color.alpha(color)
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        // Example: channel 128 with factor 1.5 gives 192, and with factor 2.5 gives 320, which is capped
        // to 255.
        return Color.argb(
            alpha,
            (red * factor).roundToInt().coerceAtMost(255),
            (green * factor).roundToInt().coerceAtMost(255),
            (blue * factor).roundToInt().coerceAtMost(255)
        )
    }

    /**
     * A factor above 1 brightens the color and one below 1 darkens it. For example, 0xFF804020
     * with factor 0.5 gives 0xFF402010.
     */
    fun setScaledColor(color: Int, factor: Float) {
        this.color = scaleColor(color, factor)
        paint.setColor(this.color)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without the reset, segments from earlier draws would pile up in the path.
        path.reset()
        path.moveTo(0.0f, 0.0f)
        path.lineTo(width.toFloat(), 0.0f)
        path.lineTo(width.toFloat(), height.toFloat())
        // Returns to the origin along the diagonal, so the fill is the part above the top-left to
        // bottom-right line.
        path.lineTo(0.0f, 0.0f)
        path.close()
        canvas.drawPath(path, paint)
    }

    fun setColor(i: Int) {
        this.color = i
        this.paint.setColor(this.color)
        invalidate()
    }
}
