/*
 * Supplies spacing for each item in the filter sheet's list by checking the type of the item at a
 * position in the fragment's adapter. For top spacing it also checks the type of the item just
 * before it. FilterDataType1 and ZTextDataType27 items take dimension resources. All other items,
 * and right and bottom spacing, fall through to the SpacingProvider implementation.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import com.zomato.android.zcommons.DimenRes
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextDataType27
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSpacingHelper

/**
 * Provides the spacing around the items in the RV
 */
class SpanSizeProvider(private val fragment: V2FiltersBottomSheetFragment): SnippetSpacingHelper.SpacingProvider {
    /**
     * Only FilterDataType1 items get the spacing_filter_side offset on the left; every other type
     * uses the inherited value.
     */
    override fun getLeftSpacing(position: Int): Int? {
        val prevItem = ListUtils2.getItemSafely(fragment.adapter?.items, position - 1) as UniversalRvData?
        val currItem = ListUtils2.getItemSafely(fragment.adapter?.items, position) as UniversalRvData?
        val nextItem = ListUtils2.getItemSafely(fragment.adapter?.items, position + 1) as UniversalRvData?
        return when (currItem) {
            is FilterDataType1 -> ResourceUtils.getDimensionPixelOffset(DimenRes.spacing_filter_side)
            else -> super.getLeftSpacing(position)
        }
    }

    /**
     * Right spacing is the inherited value for every item.
     */
    override fun getRightSpacing(position: Int): Int? {
        return super.getRightSpacing(position)
    }

    /**
     * Branch order matters. For items [filter, text, text], positions 0, 1 and 2 get
     * spacing_item_top, spacing_text_after_filter and spacing_item_top. If the plain text branch
     * came first, position 1 would also get spacing_item_top.
     */
    override fun getTopSpacing(position: Int): Int? {
        val prevItem = ListUtils2.getItemSafely(fragment.adapter?.items, position - 1) as UniversalRvData?
        val currItem = ListUtils2.getItemSafely(fragment.adapter?.items, position) as UniversalRvData?
        val nextItem = ListUtils2.getItemSafely(fragment.adapter?.items, position + 1) as UniversalRvData?
        return when {
            currItem is FilterDataType1 -> ResourceUtils.getDimensionPixelOffset(DimenRes.spacing_item_top)
            // Text directly after a filter item uses its own offset, so the gap between the two
            // can differ from the gap between ordinary text items.
            prevItem is FilterDataType1 && currItem is ZTextDataType27 -> ResourceUtils.getDimensionPixelOffset(DimenRes.spacing_text_after_filter)
            currItem is ZTextDataType27 -> ResourceUtils.getDimensionPixelOffset(DimenRes.spacing_item_top)
            else -> super.getTopSpacing(position)
        }
    }

    /**
     * Bottom spacing is the inherited value for every item.
     */
    override fun getBottomSpacing(position: Int): Int? {
        return super.getBottomSpacing(position)
    }

}
