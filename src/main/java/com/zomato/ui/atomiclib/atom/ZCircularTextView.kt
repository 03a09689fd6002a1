/*
 * Text view drawn over a filled circle with a ring around it. draw first paints an outer circle in
 * strokeColor, then an inner circle in solidColor that is smaller by strokeWidth, then the text on
 * top. The setters only store values, which the next draw uses.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

class ZCircularTextView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : ZTextView(ctx, attrs, defStyle, defStyleRes) {

    internal var solidColor: Int = 0
    internal var strokeColor: Int = 0
    private var strokeWidth: Float = 0f

    override fun draw(canvas: Canvas) {
        val solidPaint = Paint()
        solidPaint.color = solidColor
        solidPaint.flags = Paint.ANTI_ALIAS_FLAG

        val strokePaint = Paint()
        strokePaint.color = strokeColor
        strokePaint.flags = Paint.ANTI_ALIAS_FLAG

        var h = this.height
        val w = this.width

        // Takes the larger of height and width as the diameter and pins both dimensions to it
        // through TextView's setHeight/setWidth. For example, 40 wide by 30 high gives radius 20.
        if (h <= w) {
            h = w
        }

        val radius = h / 2
        this.height = h
        this.width = h
        canvas.drawCircle(
                radius.toFloat(), radius.toFloat(), radius.toFloat(), strokePaint)

        canvas.drawCircle(radius.toFloat(), radius.toFloat(),
                (radius - strokeWidth).toFloat(), solidPaint)
        super.draw(canvas)
    }

    fun setSolidColor(solidColor: Int) {
        this.solidColor = solidColor
    }

    fun setStrokeColor(strokeColor: Int) {
        this.strokeColor = strokeColor
    }

    fun setStrokeWidth(strokeWidth: Int) {
        // The input is in dp: 2 on a density-3 screen gives a 6px ring.
        this.strokeWidth = strokeWidth * (context.resources.displayMetrics.density)
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it does not recognise.
     */
    fun setSolidColor(solidColor: String) {
        this.solidColor = Color.parseColor(solidColor)
    }

    fun setStrokeColor(strokeColor: String) {
        this.strokeColor = Color.parseColor(strokeColor)
    }
}
