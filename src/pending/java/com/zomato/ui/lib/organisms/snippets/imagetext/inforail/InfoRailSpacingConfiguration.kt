/*
 * Item decoration that sets horizontal gaps between rail items. It uses the adapter's item count
 * to give the first and last items edge spacing and the other items item spacing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.DimenRes

class InfoRailSpacingConfiguration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.k0(view)
        // With any other adapter type, the offsets stay as super set them.
        val adapter = (parent.adapter as? AdapterViewTypes) ?: return

        // Edge spacing before the first item and after the last one, item spacing in between
        if (position == 0) {
            outRect.left = ViewUtils2.getDimensionPixelOffset(view.context, DimenRes.edgeSpacing)
        }
        // With three items, positions 0 and 1 get item spacing on the right and position 2 gets
        // edge spacing. A lone item gets edge spacing on both sides.
        if (position == adapter.items.size - 1) {
            outRect.right = ViewUtils2.getDimensionPixelOffset(view.context, DimenRes.edgeSpacing)
        } else {
            outRect.right = ViewUtils2.getDimensionPixelOffset(view.context, DimenRes.itemSpacing)
        }
    }
}
