package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The data of the snippet; the snippet hands it to its interaction handler. A list builds it from
 * the parsed v2 type 16 snippet that it shows.
 */
class ImageTextSnippetDataType162(
    val networkData: V2ImageTextSnippetDataType16? = null
) : BaseSnippetData(), RecyclerItemData {

    companion object FACTORY {
        fun fromNetworkData(networkData: V2ImageTextSnippetDataType16): ImageTextSnippetDataType162 =
            ImageTextSnippetDataType162(networkData).apply { extractAndSaveBaseTrackingData(networkData) }
    }
}
