/*
 * Supplies per-position paddings to SnippetPaddingHelper by resolving the fragment adapter's item
 * for each position. The start padding adds the border to the lookup's span size, the end padding
 * to its span offset, and the top and bottom paddings to its span group index. The top and bottom
 * values are identical for every item. Every path ends in a number, with 0 in place of null, so
 * callers never receive null from this class.
 */
package com.zomato.android.zcommons.genericlisting.view

import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.NestedListData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.helper.SnippetPaddingHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type3.V4ImageTextSnippetDataType3Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data

/**
 * Paddings come from the item's span lookup plus its border width; some snippet types
 * use a fixed space on top and bottom instead.
 */
class BorderOffsetProvider(private val fragment: GenericListingFragment): SnippetPaddingHelper.PaddingProvider {

    /**
     * For example, an item whose lookup gives span size 2 on a screen where dpToPx(1) is 3, with a
     * 1 dp border, gets 5. An item that is not a SpanLookupHolder gets 0, even if it has a border.
     */
    override fun getStartPadding(position: Int): Int? =
        (fragment.adapter?.getItem(position) as? RecyclerItemData)?.let {
            (it as? SnippetHelper.SpanLookupHolder)?.spanLookup?.getSpanSize(
                position
            )?.plus((((fragment.adapter?.getItem(position) as? RecyclerItemData)
                ?.let {
                    // Only items implementing BorderConfig add a width; the rest add 0. The item
                    // is fetched from the adapter a second time for this.
                    it as? BorderConfig
                })?.border?.width?.let { width ->
                ViewUtils2.dpToPx(width)
            } ?: 0))
        } ?: 0

    /**
     * The five listed data types always get nitro_space, even if they also carry a span lookup or
     * border; all other items use the group index plus the border width.
     */
    override fun getTopPadding(position: Int): Int? {
        (fragment.adapter?.getItem(position) as? RecyclerItemData)?.let {
            return when (it) {
                is V4ImageTextSnippetDataType3Data -> ResourceUtils.getDimensionPixelSize(R.dimen.nitro_space)
                is V3ImageTextSnippetDataType54 -> ResourceUtils.getDimensionPixelSize(R.dimen.nitro_space)
                is AccordionSnippetDataType14 -> ResourceUtils.getDimensionPixelSize(R.dimen.nitro_space)
                is NestedListData -> ResourceUtils.getDimensionPixelSize(R.dimen.nitro_space)
                is SectionHeaderType5Data -> ResourceUtils.getDimensionPixelSize(R.dimen.nitro_space)
                else -> {
                    (it as? SnippetHelper.SpanLookupHolder)?.spanLookup?.getSpanGroupIndex(
                        position
                    )?.plus((((fragment.adapter?.getItem(position) as? RecyclerItemData)
                        ?.let {
                            it as? BorderConfig
                        })?.border?.width?.let { width ->
                        ViewUtils2.dpToPx(width)
                    } ?: 0)) ?: 0
                }
            }
        }
        // Reached only when the adapter or item is missing, because every branch of the when
        // returns.
        return 0
    }


    /**
     * Mirrors getStartPadding but uses the lookup's span offset, so the start and end values can
     * differ for the same item.
     */
    override fun getEndPadding(position: Int): Int? =
        (fragment.adapter?.getItem(position) as? RecyclerItemData)?.let {
            (it as? SnippetHelper.SpanLookupHolder)?.spanLookup?.getSpanOffset(
                position
            )?.plus((((fragment.adapter?.getItem(position) as? RecyclerItemData)
                ?.let {
                    it as? BorderConfig
                })?.border?.width?.let { width ->
                ViewUtils2.dpToPx(width)
            } ?: 0))
        } ?: 0

    /**
     * Checks the same five types as getTopPadding in a different order and computes the same
     * fallback, so bottom padding always equals top padding.
     */
    override fun getBottomPadding(position: Int): Int? {
        (fragment.adapter?.getItem(position) as? RecyclerItemData)?.let {
            return when (it) {
                is V4ImageTextSnippetDataType3Data -> ResourceUtils.getDimensionPixelSize(R.dimen.nitro_space)
                is V3ImageTextSnippetDataType54 -> ResourceUtils.getDimensionPixelSize(R.dimen.nitro_space)
                is NestedListData -> ResourceUtils.getDimensionPixelSize(R.dimen.nitro_space)
                is AccordionSnippetDataType14 -> ResourceUtils.getDimensionPixelSize(R.dimen.nitro_space)
                is SectionHeaderType5Data -> ResourceUtils.getDimensionPixelSize(R.dimen.nitro_space)
                else -> {
                    (it as? SnippetHelper.SpanLookupHolder)?.spanLookup?.getSpanGroupIndex(
                        position
                    )?.plus((((fragment.adapter?.getItem(position) as? RecyclerItemData)
                        ?.let {
                            it as? BorderConfig
                        })?.border?.width?.let { width ->
                        ViewUtils2.dpToPx(width)
                    } ?: 0)) ?: 0
                }
            }
        }
        // Reached only when there is no adapter, or when the item at this position is not
        // RecyclerItemData.
        return 0
    }
}
