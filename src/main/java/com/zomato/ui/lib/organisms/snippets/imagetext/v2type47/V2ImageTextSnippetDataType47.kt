/*
 * Describes a snippet made of a top container, a list of V2ImageTextSnippetDataType2 items and a
 * bottom button, each null when missing from the JSON.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2

data class V2ImageTextSnippetDataType47(
    @Expose
    @SerializedName("top_container")
    val topContainer: V2ImageTextTopContainer? = null,

    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,

    @Expose
    @SerializedName("items")
    val items: List<V2ImageTextSnippetDataType2>? = null,

    private var disableImpressionTracking: Boolean = false
) : BaseSnippetData(), RecyclerItemData, RvHelperMarker {

    fun disableImpressionTracking() = disableImpressionTracking
}
