package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The data of the snippet; the snippet hands it to its interaction handler. It shows the v2 type 22
 * snippet's network data with the layout config its list gives it.
 */
class ImageTextSnippetDataType222(
    val data: V2ImageTextSnippetDataType22,
    val layoutConfigData: LayoutConfigData? = null
) : RecyclerItemData {
    companion object {
        @JvmStatic
        fun fromNetworkData(
            data: V2ImageTextSnippetDataType22,
            layoutConfigData: LayoutConfigData? = null
        ): ImageTextSnippetDataType222 = ImageTextSnippetDataType222(data, layoutConfigData)
    }
}
