package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws behind each item of a list the background its provider gives (else the default colour),
 * reaching offset past the item's sides and rounded at the item's top and bottom radii, with a
 * highlight strip on the side its highlight alignment names ("right", else the left).
 */
class SpacingStickeyDecoration(
    private val provider: BackgroundProvider,
    private val offset: Int,
    private val defaultColor: Int,
    context: Context?
) : RecyclerView.ItemDecoration() {

    interface BackgroundProvider {
        fun getBackgroundColor(i: Int): Int?
        fun getBottomCornerRadius(i: Int): Float?
        fun getSnippetHighlightAlignment(i: Int): String?
        fun getSnippetHighlightColor(i: Int): Int?
        fun getTopCornerRadius(i: Int): Float?
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val highlightWidth = 4 * (context?.resources?.displayMetrics?.density ?: 1f)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val rect = RectF(
                (child.left - offset).toFloat(), child.top.toFloat(),
                (child.right + offset).toFloat(), child.bottom.toFloat()
            )
            val top = provider.getTopCornerRadius(position) ?: 0f
            val bottom = provider.getBottomCornerRadius(position) ?: 0f
            paint.color = provider.getBackgroundColor(position) ?: defaultColor
            c.drawPath(Path().apply {
                addRoundRect(rect, floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom), Path.Direction.CW)
            }, paint)
            val highlight = provider.getSnippetHighlightColor(position) ?: continue
            paint.color = highlight
            if (provider.getSnippetHighlightAlignment(position) == "right") {
                c.drawRect(rect.right - highlightWidth, rect.top, rect.right, rect.bottom, paint)
            } else {
                c.drawRect(rect.left, rect.top, rect.left + highlightWidth, rect.bottom, paint)
            }
        }
    }
}
