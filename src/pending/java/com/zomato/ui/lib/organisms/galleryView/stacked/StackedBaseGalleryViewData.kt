/*
 * Holds gallery settings for the stacked gallery. It passes every constructor value to
 * BaseGalleryData and answers the overridden getters from its own private properties. As a data
 * class, all seven constructor values take part in equality and copy.
 */
package com.zomato.ui.lib.organisms.galleryView.stacked

import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryData
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryItemData
import com.zomato.ui.lib.organisms.galleryView.PageTransformerData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

data class StackedBaseGalleryViewData(
    private var data: List<BaseGalleryItemData>? = null,
    override val layoutData: LayoutData? = null,
    private val indicatorLayoutConfig: MarginConfigData? = null,
    private var shouldAutoPlay: Boolean = true,
    private var shouldEnableImpressionTracking: Boolean = false,
    private val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    private val pageTransformerData: PageTransformerData? = null
) : BaseGalleryData(
    items2 = data,
    layoutData2 = layoutData,
    indicatorLayoutConfig = indicatorLayoutConfig,
    shouldAutoPlay = shouldAutoPlay,
    shouldEnableImpressionTracking = shouldEnableImpressionTracking,
    layoutConfigData2 = layoutConfigData,
    pageTransformerData = pageTransformerData
) {
    override val items: List<BaseGalleryItemData>?
        get() = data

    override val margin: MarginConfigData?
        get() = indicatorLayoutConfig

    override val pageTransformer: PageTransformerData?
        get() = pageTransformerData

    /**
     * isScrollable reads shouldAutoPlay, which defaults to true.
     */
    override val isScrollable: Boolean
        get() = shouldAutoPlay

    /**
     * isStackLayout reads shouldEnableImpressionTracking, which defaults to false.
     */
    override val isStackLayout: Boolean
        get() = shouldEnableImpressionTracking

    /**
     * This writes the property that isScrollable reads. The Boolean already handed to the
     * superclass constructor was passed by value and keeps its original value.
     */
    override fun setScrollable(isScrollable: Boolean) {
        shouldAutoPlay  = isScrollable
    }
}
