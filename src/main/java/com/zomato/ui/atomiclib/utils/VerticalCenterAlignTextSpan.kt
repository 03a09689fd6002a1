/*
 * Replacement span that draws its text centred vertically between the line's top and bottom, and
 * reports the measured text width as its size.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class VerticalCenterAlignTextSpan() : ReplacementSpan() {
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // The baseline centres the font's top-to-bottom box in the line; e.g. top 0, bottom 40,
        // font top -30 and bottom 10 give (40 - 10 + 30) / 2 = 30. The x position is truncated to
        // a whole pixel.
        canvas.drawText(
            text,
            start,
            end,
            x.toInt().toFloat(),
            ((top + bottom - paint.fontMetricsInt.bottom - paint.fontMetricsInt.top) / 2).toFloat(),
            paint,
        )
    }

    /**
     * fm is left unchanged, so this span does not alter the line's font metrics.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int = paint.measureText(text, start, end).toInt()
}
