/*
 * Display model for a tag tile, built from the network TagLayoutItemDataType2 by a single factory
 * call. The factory wraps the title and subtitle with the TextData2 builder, the image with
 * ImageDataConfig and both colors with StrokeColorData. It passes the click action and the span
 * config across unchanged.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageDataConfig
import com.zomato.ui.atomiclib.data.text.StrokeColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider

data class ZTagLayoutItemDataType2(
    val titleData: TextData2? = null,
    val subtitleData: TextData2? = null,
    val imageData: ImageDataConfig? = null,
    val actionItemData: ActionItemData? = null,
    val borderColorData: StrokeColorData? = null,
    val bgColorData: StrokeColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseTrackingData(), RecyclerItemData, SpanSizeProvider {
    /**
     * Because the companion is named Factory, callers can write either
     * ZTagLayoutItemDataType2.fromNetworkData or ZTagLayoutItemDataType2.Factory.fromNetworkData.
     * The title and subtitle go through the same builder and differ only in the first argument, 14
     * for the title and 12 for the subtitle.
     */
    companion object Factory {
        // Builds the UI model from the network item and copies its tracking data.
        fun fromNetworkData(networkData: TagLayoutItemDataType2) =
            ZTagLayoutItemDataType2(
                titleData = TextData2.TextDataBuilder.create(
                    14,
                    networkData.titleData
                ),

                subtitleData = TextData2.TextDataBuilder.create(
                    12,
                    networkData.subtitleData
                ),
                imageData = ImageDataConfig.create(
                    networkData.imageData
                ),
                actionItemData = networkData.getActionItemData(),

                borderColorData = StrokeColorData.create(
                    networkData.borderColorData
                ),
                bgColorData = StrokeColorData.create(
                    networkData.bgColorData
                ),
                spanLayoutConfig = networkData.spanLayoutConfig
            ).also {
                // Because this call runs inside also, the expression still returns the new
                // instance rather than the result of the call.
                it.extractAndSaveBaseTrackingData(networkData)
            }
    }
}
