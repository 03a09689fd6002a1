/*
 * Span-configured grid layout manager that looks up items through itemProvider. Its
 * smoothScrollToPosition runs through the sheet's smoothScroller and ignores the recyclerView and
 * state arguments.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class GenericBottomSheetLayoutManager(
    itemProvider: ItemAtPositionProvider,
    private val sheet: BaseGenericBottomSheet,
    context: Context
) : SpanLayoutConfigGridLayoutManager(
    context,
    itemProvider = itemProvider
) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        // The target is set before startSmoothScroll because the scroller reads its target
        // position when it starts.
        sheet.smoothScroller.targetPosition = (position)
        startSmoothScroll(sheet.smoothScroller)
    }
}
