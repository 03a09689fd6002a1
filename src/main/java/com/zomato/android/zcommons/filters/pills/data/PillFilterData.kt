package com.zomato.android.zcommons.filters.pills.data

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.NestedSnippetContainer
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR

/**
 * A rail of filter pills: one scrolling row of [pillItems] between optional edge pills, or, with
 * [sectionData], two rows (primary and secondary) in one horizontal scroll.
 */
data class PillFilterData(
    val pillItems: List<RecyclerItemData> = emptyList(),
    val sectionData: SectionData? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val bgColor: ColorData? = null,
    val gradientEnabled: Boolean? = null,
    val scrollPayload: HorizontalListVR.HorizontalVRPayload.ScrollToPositionPayload? = null,
    val position: Int = 0,
    override val startFilter: FilterObject.FilterButtonState? = null,
    override val endFilter: FilterObject.FilterButtonState? = null
) : BaseTrackingData(), PillGroupData, NestedSnippetContainer {

    val horizontalListItems: List<RecyclerItemData>
        get() = pillItems

    override fun getNestedItems(): List<RecyclerItemData> = pillItems

    /**
     * The two rows of a multi-rail, with each pill's measured width (for impressions) and the
     * row's saved scroll offset; [shouldResetScroll] sends the next bind back to the start once.
     */
    data class SectionData(
        val primaryItems: List<RecyclerItemData>? = null,
        val secondaryItems: List<RecyclerItemData>? = null,
        val primaryWidths: List<Int>? = null,
        val secondaryWidths: List<Int>? = null,
        var scrollPosition: Int = 0,
        var shouldResetScroll: Boolean = false
    )
}
