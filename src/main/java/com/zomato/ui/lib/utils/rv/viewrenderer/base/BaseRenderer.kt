package com.zomato.ui.lib.utils.rv.viewrenderer.base

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutModel
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData

/** Builds the rows that the list renderers show for a snippet section. */
object BaseRenderer {

    /**
     * A horizontal rail of the items over the section's background and footer layouts. The
     * section's layout gives the visible card count, paging, scroll alignment and its id (when no
     * item id is given); its snippet config the border and offset.
     */
    @JvmStatic
    fun createHorizontalOverlayRvData(
        label: String?,
        firstBgLayout: BGLayoutModel?,
        secondBgLayout: BGLayoutModel?,
        itemId: String?,
        items: List<RecyclerItemData>?,
        bgColor: ColorData?,
        gradientColorData: GradientColorData?,
        cardLimit: Int?,
        topRadius: Float?,
        bottomRadius: Float?,
        spacing: Int?,
        snippetResponseData: SnippetResponseData?
    ): HorizontalOverlayRvData {
        val layoutData = snippetResponseData?.layoutData
        val snippetConfig = snippetResponseData?.snippetConfig
        return HorizontalOverlayRvData(
            firstBgLayout = firstBgLayout,
            secondBgLayout = secondBgLayout,
            items = items,
            bgColor = bgColor,
            label = label,
            scrollData = RecyclerViewScrollData(scrollAlignment = layoutData?.scrollAlignment),
            gradientColorData = gradientColorData,
            itemId = itemId ?: layoutData?.id,
            visibleCards = layoutData?.visibleCards,
            cardLimit = cardLimit,
            topRadius = topRadius,
            bottomRadius = bottomRadius,
            spacing = spacing,
            shouldRemoveOffset = snippetConfig?.shouldRemoveOffset,
            border = snippetConfig?.border
        ).apply {
            pagingConfig = layoutData?.pagingConfig
        }
    }
}
