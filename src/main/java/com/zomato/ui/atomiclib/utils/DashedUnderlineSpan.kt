package com.zomato.ui.atomiclib.utils

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.text.style.LineBackgroundSpan

/**
 * Draws a dashed line under the text of its line in the config's stroke colour and alpha; [text]
 * is the text the span was made for.
 */
class DashedUnderlineSpan(val text: String, private val config: TextColorConfig) : LineBackgroundSpan {
    override fun drawBackground(
        c: Canvas, p: Paint, left: Int, right: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, lnum: Int
    ) {
        val style = p.style
        val effect = p.pathEffect
        val color = p.color
        val width = p.strokeWidth
        p.style = Paint.Style.STROKE
        p.color = config.strokeColor
        p.alpha = config.strokeAlpha
        p.strokeWidth = ViewUtils2.dpToPx(1).toFloat()
        val dash = ViewUtils2.dpToPx(2).toFloat()
        p.pathEffect = DashPathEffect(floatArrayOf(dash, dash), 0f)
        val y = baseline + ViewUtils2.dpToPx(2).toFloat()
        c.drawLine(left.toFloat(), y, right.toFloat(), y, p)
        p.pathEffect = effect
        p.style = style
        p.color = color
        p.strokeWidth = width
    }
}
