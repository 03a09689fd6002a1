/*
 * Holds the display-ready form of the type 7 image-text snippet. fromNetworkData builds it from
 * the parsed network model: it converts the title, subtitle, image, icon and tag into their config
 * types, passes the other fields through unchanged, and then copies tracking data onto the result.
 * Each instance also gives its spacing and span settings to the list that shows it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageDataConfig
import com.zomato.ui.atomiclib.data.text.StrokeColorData
import com.zomato.ui.atomiclib.data.text.TagDataConfig
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextStyle
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider

/**
 * fromNetworkData never sets bgColor, alpha or spacingConfiguration, so they stay null unless a
 * caller builds the object directly.
 */
data class ZV2ImageTextSnippetDataType7(
    val titleData: TextData2? = null,
    val imageData: ImageDataConfig? = null,
    val iconData: TextStyle? = null,
    val tagData: TagDataConfig? = null,
    val badge: BadgeData? = null,
    val bgColor: StrokeColorData? = null,
    val bgRounded: Boolean = true,
    val alpha: Float? = null,
    val actionItemData: ActionItemData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val subtitleData: TextData2? = null,
    val bgCircle: Boolean = false
) : BaseTrackingData(), RecyclerItemData, SpacingProvider, SpanSizeProvider
{
    companion object
    {
        fun fromNetworkData(networkData: V2ImageTextSnippetDataType7): ZV2ImageTextSnippetDataType7
        {
            // The title and subtitle go through TextData2.create with different first arguments,
            // 35 and 23. The badge is the same BadgeData reference as in the network object, not a
            // copy.
            return ZV2ImageTextSnippetDataType7(
                TextData2.create(35, networkData.titleData),
                ImageDataConfig.create(networkData.imageData),
                TextStyle.build(networkData.iconData),
                TagDataConfig.create(networkData.tagData),
                networkData.badge,
                bgRounded = true,
                actionItemData = networkData.actionItemData,
                spanLayoutConfig = networkData.spanLayoutConfig,
                subtitleData = TextData2.create(23, networkData.subtitleData),
                bgCircle = networkData.bgCircle
            ).apply {
                // This runs inside apply so the tracking data lands on the instance that is
                // returned.
                extractAndSaveBaseTrackingData(networkData)
            }
        }
    }
}
