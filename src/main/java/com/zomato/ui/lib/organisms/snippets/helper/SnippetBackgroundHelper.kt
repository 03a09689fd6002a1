package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView

/**
 * Paints behind each row the colour that the provider gives for it, inset by its margin and with
 * its top and bottom corners rounded.
 */
class SnippetBackgroundHelper(
    private val provider: BackgroundProvider,
) : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val margins = provider.getBackgroundMarginLookup()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            paint.color = provider.getBackgroundColor(position) ?: continue
            val margin = margins.getMargin(position).toFloat()
            val top = provider.getTopCornerRadius(position) ?: 0f
            val bottom = provider.getBottomCornerRadius(position) ?: 0f
            val rect = RectF(margin, child.top.toFloat(), parent.width - margin, child.bottom.toFloat())
            val radii = floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom)
            c.drawPath(Path().apply { addRoundRect(rect, radii, Path.Direction.CW) }, paint)
        }
    }

    interface BackgroundProvider {
        fun getBackgroundColor(position: Int): Int?

        fun getTopCornerRadius(position: Int): Float?

        fun getBottomCornerRadius(position: Int): Float?

        fun getBackgroundMarginLookup(): MarginLookup = MarginLookup()
    }

    /** The side margin of a row's background; none unless a subclass says otherwise. */
    open class MarginLookup {
        open fun getMargin(position: Int): Int = 0
    }
}
