/*
 * Maps the parsed v2 type 30 response into the item a list binds, wrapping its title and subtitle
 * as styled text. The layout config is the only property declared here that can change after
 * creation, so a list can set spacing per card after mapping.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.ColorResources

/**
 * The UI model of the v2 type 30 snippet, as a list row or a rail card. A card that draws a background or border colour gets the
 * page-side margins through its layout config.
 */
class V2ImageTextSnippetDataType30Item(
    val imageData: ImageData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val bgColor: ColorData? = null,
    val borderColor: ColorData? = null,
    override val clickAction: ActionItemData? = null,
    var layoutConfigData: LayoutConfigData? = null
) : InteractiveBaseSnippetData(), RecyclerItemData {

    /**
     * Renamed on the JVM because the var property already generates a setter called
     * setLayoutConfigData; without this the two signatures would clash.
     */
    @JvmName("updateLayoutConfigData")
    fun setLayoutConfigData(layoutConfigData: LayoutConfigData?) {
        this.layoutConfigData = layoutConfigData
    }

    companion object COMPANION {
        /**
         * Copies image, colours and click action as they are; the title is wrapped with the title
         * colour resource, the subtitle without one.
         */
        fun fromNetworkData(networkData: V2ImageTextSnippetDataType30): V2ImageTextSnippetDataType30Item =
            V2ImageTextSnippetDataType30Item(
                imageData = networkData.imageData,
                titleData = ZTextData.create(24, networkData.titleData, textColorRes = ColorResources.titleColor),
                subtitleData = ZTextData.create(13, networkData.subtitleData),
                bgColor = networkData.bgColor,
                borderColor = networkData.borderColor,
                clickAction = networkData.clickAction
            ).apply {
                // Runs on the new item after construction, taking the base tracking data from the
                // network object.
                extractAndSaveBaseTrackingData(networkData)
            }
    }
}
