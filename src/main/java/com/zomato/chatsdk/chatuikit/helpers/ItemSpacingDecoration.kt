/*
 * A RecyclerView item decoration whose offsets are computed for each child on every layout pass,
 * from the child's adapter position and the adapter's current item count.
 */
package com.zomato.chatsdk.chatuikit.helpers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The same space below each row of a form but the last. */
class ItemSpacingDecoration(private val spacing: Int, private val adapter: UniversalAdapter) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A row with no adapter position gets no offset. With 3 items, positions 0 and 1 get
        // spacing and position 2 gets none; an empty adapter gives a limit of -1, so no row gets
        // it.
        if (position != RecyclerView.NO_POSITION && position < adapter.itemCount - 1) outRect.bottom = spacing
    }
}
