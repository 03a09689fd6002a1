/*
 * Adds horizontal gaps around the items of a row-style RecyclerView. The first item gets edge
 * spacing on its left and the last gets edge spacing on its right. Every other item gets item
 * spacing on its right, so each pair of neighbours is separated once.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.lib.DimenRes

class TagLayoutItemsSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapterPosition = parent.getChildAdapterPosition(view)
        // If the adapter is not an AdapterViewTypes, only the default offsets from super apply.
        val adapter = parent.adapter as? AdapterViewTypes ?: return
        // With three items, position 0 gets a left edge gap and a right item gap, and position 1
        // gets a right item gap. Position 2 gets a right edge gap. A single item gets edge gaps on
        // both sides.
        if (adapterPosition == adapter.getItems().size - 1) {
            // last
            outRect.right = ViewUtils2.getDimenPx(view.context, DimenRes.edgeSpacing)
            if (adapterPosition == 0) {
                // as well as first
                outRect.left = ViewUtils2.getDimenPx(view.context, DimenRes.edgeSpacing)
            }
        } else if (adapterPosition == 0) {
            // first
            outRect.left = ViewUtils2.getDimenPx(view.context, DimenRes.edgeSpacing)
            outRect.right = ViewUtils2.getDimenPx(view.context, DimenRes.itemSpacing)
        } else {
            outRect.right = ViewUtils2.getDimenPx(view.context, DimenRes.itemSpacing)
        }
    }
}
