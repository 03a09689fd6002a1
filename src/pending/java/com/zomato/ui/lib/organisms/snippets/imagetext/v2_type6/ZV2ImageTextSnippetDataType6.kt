package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageDataConfig
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.ColorResources

/**
 * Display model built from V2ImageTextSnippetDataType6. hideRightContainer is a var, so it can
 * change after construction.
 */
data class ZV2ImageTextSnippetDataType6(
    val bgImageData: ImageDataConfig? = null,
    val topImageData: ImageDataConfig? = null,
    val titleData: TextData2? = null,
    val subtitleData: TextData2? = null,
    val subtitle2Data: TextData2? = null,
    val subtitle3Data: TextData2? = null,
    val subtitle4Data: TextData2? = null,
    val actionItemData: ActionItemData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    var hideRightContainer: Boolean = false
) : BaseTrackingData(), RecyclerItemData, SpacingProvider {

    companion object {
        /**
         * spacingConfiguration is never set here and stays null; hideRightContainer always starts
         * false.
         */
        fun fromNetworkData(networkData: V2ImageTextSnippetDataType6): ZV2ImageTextSnippetDataType6 {
            val bgImageData = ImageDataConfig.DEFAULT.create(networkData.imageData)

            // Only the top image gets an explicit height and scale type; the background image uses
            // create's defaults.
            val topImageData: ImageDataConfig? = ImageDataConfig.DEFAULT.create(
                networkData.image2Data,
                height = ColorResources.topImageHeight,
                scaleType = 5,
            )

            // Only the title overrides textColor; the subtitles keep the default color.
            val titleData = TextData2.DEFAULT.create(
                topMargin = 24,
                textData = networkData.titleData,
                textColor = ColorResources.titleColor
            )

            val subtitleData = TextData2.DEFAULT.create(
                topMargin = 24,
                textData = networkData.subtitleData
            )

            // subtitle2 gets a larger top margin, 39 against 24 for the title, subtitle and
            // subtitle3.
            val subtitle2Data = TextData2.DEFAULT.create(
                topMargin = 39,
                textData = networkData.subtitle2Data
            )

            val subtitle3Data = TextData2.DEFAULT.create(
                topMargin = 24,
                textData = networkData.subtitle3Data
            )

            val subtitle4Data = TextData2.DEFAULT.create(
                topMargin = 12,
                textData = networkData.subtitle4Data
            )

            return ZV2ImageTextSnippetDataType6(
                bgImageData = bgImageData,
                topImageData = topImageData,
                titleData = titleData,
                subtitleData = subtitleData,
                subtitle2Data = subtitle2Data,
                subtitle3Data = subtitle3Data,
                subtitle4Data = subtitle4Data,
                actionItemData = networkData.actionItemData,
                hideRightContainer = false
            ).apply {
                // Tracking data is not a constructor parameter, so it is copied from the network
                // model after construction.
                this.extractAndSaveBaseTrackingData(networkData)
            }
        }
    }
}
