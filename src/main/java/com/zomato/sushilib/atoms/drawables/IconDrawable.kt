/*
 * Draws one icon-font glyph centred in a square drawable. The Builder gathers text, colour and
 * side length; build() makes one Paint in the icon font, with a text size equal to the side, which
 * setAlpha and setColorFilter later change in place.
 */
package com.zomato.sushilib.atoms.drawables

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.zomato.ui.atomiclib.AtomicLibResources
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * One icon-font glyph drawn as a square drawable of the given size and colour; an icon code
 * (hex) is turned into its glyph, other text is drawn as it is.
 */
class IconDrawable private constructor(
    private val icon: String,
    private val size: Int,
    private val paint: Paint
) : Drawable() {

    override fun draw(canvas: Canvas) {
        val b = bounds
        // Moves from the bounds' centre to the baseline: ascent is negative and descent positive,
        // so subtracting their mean centres the glyph vertically, e.g. centre 24, ascent -36,
        // descent 10 gives y = 24 + 13 = 37.
        val y = b.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        // The paint's CENTER alignment makes x the glyph's horizontal middle.
        canvas.drawText(icon, b.exactCenterX(), y, paint)
    }

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    class Builder(private val context: Context) {
        private var icon: String = ""
        private var color: Int = 0
        private var size: Int = 0

        fun setIcon(icon: String?) = apply { this.icon = ViewUtils2.formatIconCode(icon).orEmpty() }

        fun setColor(color: Int) = apply { this.color = color }

        fun setSize(size: Int) = apply { this.size = size }

        fun build(): IconDrawable {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = this@Builder.color
                textSize = size.toFloat()
                textAlign = Paint.Align.CENTER
                typeface = ResourcesCompat.getFont(context, AtomicLibResources.iconFontAttr)
            }
            // Bounds are set to the size square here, so the drawable is ready to draw without a
            // later setBounds call.
            return IconDrawable(icon, size, paint).apply { setBounds(0, 0, size, size) }
        }
    }
}
