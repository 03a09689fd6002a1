/*
 * Strokes borders over list rows after they are drawn, so the lines sit on top of the content. For
 * each visible row the provider gives the border config, colour and width; rows missing a config
 * or a colour are skipped. The line box is the row's bounds grown by the margin lookup, or by
 * sideSpacing horizontally and nothing vertically when there is no lookup.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Draws each row's border on the sides its config turns on, in the border's colour and width (dp),
 * around the row pushed out by the provider's margins.
 */
open class BorderItemDecoration(
    private val provider: BaseBorderConfigProvider
) : RecyclerView.ItemDecoration() {

    interface MarginLookup {
        fun getTopMargin(position: Int): Int
        fun getLeftMargin(position: Int): Int
        fun getBottomMargin(position: Int): Int
        fun getRightMargin(position: Int): Int
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val lookup = provider.getBorderMarginLookup()
        for (i in 0 until parent.childCount) {
            val child: View = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val config = provider.getBorderConfig(position) ?: continue
            val color = provider.getBorderColor(position) ?: continue
            paint.color = color
            // A border with no width is drawn 1 dp wide.
            paint.strokeWidth = ViewUtils2.dpToPx(provider.getBorder(position)?.width ?: 1f).toFloat()
            val left = child.left - (lookup?.getLeftMargin(position) ?: provider.sideSpacing).toFloat()
            val right = child.right + (lookup?.getRightMargin(position) ?: provider.sideSpacing).toFloat()
            val top = child.top - (lookup?.getTopMargin(position) ?: 0).toFloat()
            val bottom = child.bottom + (lookup?.getBottomMargin(position) ?: 0).toFloat()
            // Each side is drawn only when its flag is true, and a null flag counts as off. The
            // lines share corner points, so adjacent sides meet at the box's corners.
            if (config.top == true) c.drawLine(left, top, right, top, paint)
            if (config.bottom == true) c.drawLine(left, bottom, right, bottom, paint)
            if (config.left == true) c.drawLine(left, top, left, bottom, paint)
            if (config.right == true) c.drawLine(right, top, right, bottom, paint)
        }
    }
}
