/*
 * A ReplacementSpan that draws its text itself and then strokes a dashed line under it. The line's
 * length comes from the string given to the constructor, not from the spanned range.
 */
package payments.zomato.paymentkit.nativeotp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.text.style.ReplacementSpan

/**
 * Draws the spanned text with a dotted line of [color] under it, as wide as [text].
 */
class DottedUnderlineSpan(private val color: Int, private val text: String, context: Context) : ReplacementSpan() {

    /**
     * Turns dp into pixels. At density 3 the stroke is 3px wide, with 6px dashes and 6px gaps.
     */
    private val density = context.resources.displayMetrics.density

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = this@DottedUnderlineSpan.color
        style = Paint.Style.STROKE
        strokeWidth = density
        pathEffect = DashPathEffect(floatArrayOf(2 * density, 2 * density), 0f)
    }

    /**
     * Copying the paint's own metrics into fm keeps the line height the same as unspanned text.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        fm?.let { paint.getFontMetricsInt(it) }
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        text ?: return
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        // y is the text baseline, so the line sits 2dp below it.
        val lineY = y + 2 * density
        val path = Path().apply {
            moveTo(x, lineY)
            lineTo(x + paint.measureText(this@DottedUnderlineSpan.text), lineY)
        }
        canvas.drawPath(path, linePaint)
    }
}
