package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The data of the snippet; the snippet hands it to its interaction handler. A list builds it from
 * the parsed v2 type 70 snippet that it shows.
 */
class V2ImageTextSnippetType70Data2(
    val networkData: V2ImageTextSnippetType70Data? = null
) : BaseSnippetData(), RecyclerItemData {

    companion object FACTORY {
        fun fromNetworkData(networkData: V2ImageTextSnippetType70Data): V2ImageTextSnippetType70Data2 =
            V2ImageTextSnippetType70Data2(networkData).apply { extractAndSaveBaseTrackingData(networkData) }
    }
}
