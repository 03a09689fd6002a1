package com.zomato.ui.lib.organisms.snippets.viewpager2

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

/**
 * How a view pager lays out and scrolls its pages (durations in milliseconds); a carousel of pages
 * shows as a list row of its own.
 */
class ViewPagerLayoutConfig(
    val items: List<RecyclerItemData>,
    val layoutData: LayoutData?,
    val isExpanded: Boolean,
    val maxHeight: Int?,
    val shouldAutoScroll: Boolean = false,
    val isImageTextType67: Boolean = false,
    val autoScrollDuration: Double? = null,
    val isCyclic: Boolean? = null,
    var bgColor: ColorData? = null,
    val shouldAnimate: Boolean? = null,
) : RecyclerItemData {
    var topRadius: Float? = null
    var bottomRadius: Float? = null
    var isHighlighted: Boolean = false
    var horizontalPadding: Int = 0
    var verticalPadding: Int = 0
    var defaultRadius: Int? = null
    /** Whether the carousel shows its page indicators. */
    var shouldShowIndicators: Boolean = true
    /** How far, in dp, the carousel's bottom overlaps the row below. */
    var bottomOverlap: Int? = null
}
