/*
 * Adds dividers under chosen list rows: getItemOffsets reserves dividerHeight pixels below each
 * row that the provider flags, and onDraw fills exactly that band. Both ask the provider with the
 * same adapter position, so the drawn band matches the reserved space only while the provider's
 * answer does not change between layout and drawing.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of [dividerHeight] pixels in [dividerColor] under each row that the provider asks a
 * divider for, in the space it makes under that row.
 */
class SnippetDividerDecoration(
    private val provider: DividerConfigProvider,
    private val dividerHeight: Int,
    dividerColor: Int,
    @Suppress("UNUSED_PARAMETER") context: Context
) : RecyclerView.ItemDecoration() {

    interface DividerConfigProvider {
        fun showDivider(position: Int): Boolean
    }

    private val paint = Paint().apply { color = dividerColor }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && provider.showDivider(position)) outRect.bottom = dividerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !provider.showDivider(position)) continue
            // The band starts at the row's bottom edge and spans its width; for example, a row
            // ending at y = 200 with dividerHeight 2 gets a line from 200 to 202.
            val top = child.bottom.toFloat()
            c.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + dividerHeight, paint)
        }
    }
}
