package com.zomato.android.zcommons.v2_filters.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.filters.base.FilterItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Spacing of a filter list: a gap around each filter and, when [sideDimen] is given, the page's
 * side margin around every row.
 */
open class FilterSpacingDecoration(
    private val adapter: UniversalAdapter?,
    private val sideDimen: Int?,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val item = adapter?.getItems()?.getOrNull(position) ?: return
        val side = sideDimen?.let { ResourceUtils.getDimensionPixelOffset(it) } ?: 0
        val gap = if (item is FilterItemData) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini) else 0
        outRect.set(side + gap, gap, side + gap, gap)
    }
}

/** The sheet's spacing: the page's side margin and a gap around each filter. */
class DefaultDecoration(adapter: UniversalAdapter?) : FilterSpacingDecoration(adapter, R.dimen.sushi_spacing_page_side)

/** The spacing of a sheet that ignores the page margins: only the gap around each filter. */
class FilterDecoration(adapter: UniversalAdapter?) : FilterSpacingDecoration(adapter, null)

/** The "show more" list's spacing: the page's side margin and a gap around each filter. */
class ItemSpacingDecoration(adapter: UniversalAdapter?) : FilterSpacingDecoration(adapter, R.dimen.sushi_spacing_page_side)

/** The v3 sheet's side panel of sections: its rows sit edge to edge, apart from their dividers. */
class SectionSpacingDecoration(adapter: UniversalAdapter?) : FilterSpacingDecoration(adapter, null)
