/*
 * UI model for the same snippet, built from the network model by fromNetworkData. Each network
 * image becomes an ImageDataConfig, each text becomes a TextData2, and the click action is carried
 * over as is. Tracking data is copied last. fromNetworkData never sets spacingConfiguration, so a
 * model built that way has null spacing unless it is made another way.
 */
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
 * hideRightContainer is the only var, so callers can change it after the model is built.
 * spacingConfiguration fulfils SpacingProvider.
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
        fun fromNetworkData(networkData: V2ImageTextSnippetDataType6): ZV2ImageTextSnippetDataType6 {
            // The network "image" becomes the background image and "image2" becomes the top image.
            val bgImageData = ImageDataConfig.create(networkData.imageData)

            val topImageData: ImageDataConfig? = ImageDataConfig.create(networkData.image2Data)

            // Only the title overrides the colour; the subtitles keep the default color.
            val titleData = TextData2.TextDataBuilder.create(
                textData = networkData.titleData,
                colorResId = ColorResources.titleColor
            )

            val subtitleData = TextData2.TextDataBuilder.create(
                textData = networkData.subtitleData
            )

            val subtitle2Data = TextData2.TextDataBuilder.create(
                textData = networkData.subtitle2Data
            )

            val subtitle3Data = TextData2.TextDataBuilder.create(
                textData = networkData.subtitle3Data
            )

            val subtitle4Data = TextData2.TextDataBuilder.create(
                textData = networkData.subtitle4Data
            )

            // spacingConfiguration is not passed, so it keeps its null default. Passing false for
            // hideRightContainer just restates its default.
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
                // This step runs inside apply because it needs the built instance. Tracking data
                // read from the network object is stored on the new model before it is returned.
                this.extractAndSaveBaseTrackingData(networkData)
            }
        }
    }
}
