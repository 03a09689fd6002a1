package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Paints behind each row the background colour that the [Provider] gives for its position, with
 * the row's top and bottom corner radii, inset by [horizontalInset] from the list's sides; a row
 * with no colour gets no background. A row with a highlight colour gets a bar of it along its
 * highlight side (the left one when none is named).
 */
class SnippetBackgroundDecoration(
    private val provider: Provider,
    private val horizontalInset: Int,
    context: Context? = null
) : RecyclerView.ItemDecoration() {

    interface Provider {
        fun getBackgroundColor(position: Int): Int?
        fun getTopCornerRadius(position: Int): Float?
        fun getBottomCornerRadius(position: Int): Float?
        /** The side ("left", "right", "top" or "bottom") of the row's highlight bar. */
        fun getSnippetHighlightAlignment(position: Int): String?
        fun getSnippetHighlightColor(position: Int): Int?
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val path = Path()
    private val highlightWidth = 4f * (context?.resources?.displayMetrics?.density ?: 1f)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            provider.getBackgroundColor(position)?.let { drawBackground(c, parent, child, position, it) }
            provider.getSnippetHighlightColor(position)?.let { drawHighlight(c, child, position, it) }
        }
    }

    private fun drawBackground(c: Canvas, parent: RecyclerView, child: View, position: Int, color: Int) {
        val top = provider.getTopCornerRadius(position) ?: 0f
        val bottom = provider.getBottomCornerRadius(position) ?: 0f
        rect.set(
            (parent.paddingLeft + horizontalInset).toFloat(), child.top.toFloat(),
            (parent.width - parent.paddingRight - horizontalInset).toFloat(), child.bottom.toFloat()
        )
        path.reset()
        path.addRoundRect(rect, floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom), Path.Direction.CW)
        paint.color = color
        c.drawPath(path, paint)
    }

    private fun drawHighlight(c: Canvas, child: View, position: Int, color: Int) {
        val l = child.left.toFloat()
        val t = child.top.toFloat()
        val r = child.right.toFloat()
        val b = child.bottom.toFloat()
        when (provider.getSnippetHighlightAlignment(position)?.lowercase()) {
            "right", "end" -> rect.set(r - highlightWidth, t, r, b)
            "top" -> rect.set(l, t, r, t + highlightWidth)
            "bottom" -> rect.set(l, b - highlightWidth, r, b)
            else -> rect.set(l, t, l + highlightWidth, b)
        }
        paint.color = color
        c.drawRect(rect, paint)
    }
}
