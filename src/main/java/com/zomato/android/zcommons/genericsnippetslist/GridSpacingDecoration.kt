package com.zomato.android.zcommons.genericsnippetslist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items that share a row of a grid: half the horizontal spacing on each side and the
 * vertical spacing below. An item that takes the whole row gets none, as its own spacing holds.
 */
class GridSpacingDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager as? GridLayoutManager ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (manager.spanSizeLookup.getSpanSize(position) >= manager.spanCount) return
        outRect.left = horizontalSpacing / 2
        outRect.right = horizontalSpacing / 2
        outRect.bottom = verticalSpacing
    }
}
