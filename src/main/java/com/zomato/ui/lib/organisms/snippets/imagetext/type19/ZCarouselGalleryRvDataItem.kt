/*
 * Pairs an untyped payload with an optional type string for one carousel entry.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

data class ZCarouselGalleryRvDataItem(
    val type: String? = null,
    val itemData: Any? = null
)
