/*
 * Draws another view's content onto its own canvas, sized to match that view.
 */
package com.zomato.android.zcommons.zStories

import android.content.Context
import android.graphics.Canvas
import android.view.View

class MirrorView(private val source: View, context: Context) : View(context) {
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        source.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Ignores the parent's specs; the source reports 0 by 0 until it has been laid out.
        setMeasuredDimension(source.width, source.height)
    }
}
