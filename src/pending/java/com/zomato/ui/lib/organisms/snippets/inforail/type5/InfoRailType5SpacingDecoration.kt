/*
 * Adds horizontal spacing around RecyclerView items. The outer ends of the row get edge spacing,
 * and every item except the last gets item spacing on its right.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type5

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.rv.adapter.ListHelperAdapter
import com.zomato.ui.lib.R

class InfoRailType5SpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.k0(view)
        val adapter = parent.adapter
        // Without a ListHelperAdapter the count is unknown, so the offsets stay as super set them.
        val totalCount = if (adapter is ListHelperAdapter) adapter.getItems().size else return

        when (position) {
            // This branch is tested before 0, so a lone item lands here and gets edge spacing on
            // both sides. With 3 items, position 2 gets edge spacing on the right, positions 0 and
            // 1 get item spacing on the right, and position 0 also gets edge spacing on the left.
            totalCount - 1 -> {
                val size = R.dimen.edge_spacing
                outRect.right = view.context.getDimenPx(size)
                if (position == 0) { // itemCount == 1
                    outRect.left = view.context.getDimenPx(size)
                }
            }

            0 -> {
                outRect.left = view.context.getDimenPx(R.dimen.edge_spacing)
                outRect.right = view.context.getDimenPx(R.dimen.item_spacing)
            }

            else -> outRect.right = view.context.getDimenPx(R.dimen.item_spacing)
        }
    }
}
