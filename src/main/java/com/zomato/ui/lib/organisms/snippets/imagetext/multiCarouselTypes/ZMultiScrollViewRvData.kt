/*
 * Wraps a list of typed carousel items for one row, with auto-scroll on by default.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

data class ZMultiScrollViewRvData(
    val data: List<ZMultiScrollViewRvDataItem>? = null,
    var shouldAutoScroll: Boolean? = true,
    val sectionCount: Int = -1
) : RecyclerItemData
