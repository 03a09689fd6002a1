/*
 * A count badge whose size comes from its text paint: the Builder gathers the text, a text size
 * read from a dimension resource, the colours and the typeface. build makes two anti-aliased
 * paints and sets the drawable's bounds to its intrinsic size, so it can be placed as soon as it
 * is built. draw fills a rounded rectangle whose corner radius is half the bounds' height, which
 * gives a circle when the bounds are square and a pill when they are wider.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import kotlin.math.ceil
import kotlin.math.max

/**
 * A count badge: the text centred on a round (or pill-shaped, for longer text) background.
 */
class CountDrawable private constructor(
    private val text: String,
    private val textPaint: Paint,
    private val backgroundPaint: Paint
) : Drawable() {

    /**
     * The height is 1.6 text sizes, rounded up. The width is the text's width plus one text size,
     * and never less than the height. For a text size of 20px, "9" measuring 11px gives 31, raised
     * to 32, so a 32x32 circle; "999" measuring 33px gives 53, so a 53x32 pill.
     */
    private val height = ceil(textPaint.textSize * 1.6f).toInt()
    private val width = max(height, ceil(textPaint.measureText(text) + textPaint.textSize).toInt())

    override fun draw(canvas: Canvas) {
        val b = bounds
        val radius = b.height() / 2f
        canvas.drawRoundRect(b.left.toFloat(), b.top.toFloat(), b.right.toFloat(), b.bottom.toFloat(), radius, radius, backgroundPaint)
        // Ascent is negative, so this moves the baseline until the glyphs' vertical middle sits on
        // the bounds' centre. The x value works only because the text paint is centre-aligned.
        val y = b.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, b.exactCenterX(), y, textPaint)
    }

    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        backgroundPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Only the background takes the filter; the text keeps its own colour.
        backgroundPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    class Builder(private val context: Context) {
        private var text: String = ""
        /**
         * If setTextSizeRes is never called, the size stays 0 and the badge gets zero height.
         */
        private var textSize: Float = 0f
        private var textColor: Int = 0
        private var backgroundColor: Int = 0
        private var typeface: Typeface? = null

        fun setText(text: String) = apply { this.text = text }

        fun setTextSizeRes(dimenRes: Int) = apply { textSize = context.resources.getDimension(dimenRes) }

        fun setTextColor(color: Int) = apply { textColor = color }

        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

        fun setTypeface(typeface: Typeface?) = apply { this.typeface = typeface }

        fun build(): CountDrawable {
            val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = textColor
                textSize = this@Builder.textSize
                textAlign = Paint.Align.CENTER
                typeface = this@Builder.typeface
            }
            val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = backgroundColor }
            return CountDrawable(text, textPaint, backgroundPaint).apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
        }
    }
}
