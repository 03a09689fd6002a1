/*
 * Paints rounded, coloured backgrounds behind list rows as a RecyclerView decoration. The provider
 * supplies each adapter position's colour and corner radii and, optionally, a spacing lookup.
 * getItemOffsets reserves that spacing on the row's left, top and right, and onDraw grows the
 * painted rectangle by the same amounts so that the colour fills the reserved gap. Rows without a
 * colour are skipped.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Paints each row's own background colour behind it, with the row's top and bottom corner radii;
 * the spacing lookup widens the painted area (and the row's offsets) by its spacing on the top,
 * left and right. A row with no colour is left as it is.
 */
open class BackgroundItemDecoration(
    private val provider: BackgroundDataProvider
) : RecyclerView.ItemDecoration() {

    interface BackgroundDataProvider {
        fun getBackgroundColor(position: Int): Int?
        fun getTopCornerRadius(position: Int): Float?
        fun getBottomCornerRadius(position: Int): Float?
        fun getBackgroundMarginLookup(): BackgroundColorItemDecoration.SpacingLookup? = null
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val rect = RectF()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val lookup = provider.getBackgroundMarginLookup() ?: return
        // The bottom offset is zero, matching onDraw, which does not extend the background below
        // the row.
        outRect.set(
            lookup.getLeftSpacing(position) ?: 0,
            lookup.getTopSpacing(position) ?: 0,
            lookup.getRightSpacing(position) ?: 0,
            0
        )
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val lookup = provider.getBackgroundMarginLookup()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val color = provider.getBackgroundColor(position) ?: continue
            // Translation is added so that the background follows rows during item animations; for
            // example, a left spacing of 16 on a child at left 0 starts the paint at x = -16.
            rect.set(
                child.left + child.translationX - (lookup?.getLeftSpacing(position) ?: 0),
                child.top + child.translationY - (lookup?.getTopSpacing(position) ?: 0),
                child.right + child.translationX + (lookup?.getRightSpacing(position) ?: 0),
                child.bottom + child.translationY
            )
            val top = provider.getTopCornerRadius(position) ?: 0f
            val bottom = provider.getBottomCornerRadius(position) ?: 0f
            path.reset()
            // Radii go in pairs clockwise from the top-left corner, so the first four values round
            // both top corners and the last four round both bottom corners.
            path.addRoundRect(rect, floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom), Path.Direction.CW)
            paint.color = color
            c.drawPath(path, paint)
        }
    }
}

/** The spacing that widens a row's painted background. */
object BackgroundColorItemDecoration {
    interface SpacingLookup {
        fun getTopSpacing(position: Int): Int?
        fun getLeftSpacing(position: Int): Int?
        fun getRightSpacing(position: Int): Int?
    }
}
