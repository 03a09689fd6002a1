/*
 * Pairs a type tag with an untyped payload, so callers must cast itemData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

data class ZMultiScrollViewRvDataItem(
    val type: String? = null,
    val itemData: Any? = null
)
