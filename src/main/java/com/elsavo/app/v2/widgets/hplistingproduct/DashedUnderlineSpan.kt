/*
 * Draws a dashed underline under each line of styled text as a line background. The line is a 1dp
 * stroke with 5dp dashes and 5dp gaps. It runs 7px below the baseline, from 20px right of the
 * line's left edge to its right edge.
 */
package com.elsavo.app.v2.widgets.hplistingproduct

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.text.style.LineBackgroundSpan
import com.elsavo.app.v2.utilities.HeaderUtils

internal class DashedUnderlineSpan : LineBackgroundSpan {
    override fun drawBackground(c: Canvas, p: Paint, left: Int, right: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence, start: Int, end: Int, lnum: Int) {
        // The style and path effect come from the caller's Paint, so they are saved here and put
        // back after drawing.
        val original = p.style
        val effat = p.pathEffect
        p.style = Paint.Style.STROKE
        p.strokeWidth = HeaderUtils.dpToPx(1).toFloat()
        p.pathEffect = DashPathEffect(floatArrayOf(HeaderUtils.dpToPx(5).toFloat(), HeaderUtils.dpToPx(5).toFloat()), 0f)
        val y = baseline + 7f
        c.drawLine(left.toFloat() + 20, y, right.toFloat(), y, p)
        p.pathEffect = effat
        p.style = original
    }
}
