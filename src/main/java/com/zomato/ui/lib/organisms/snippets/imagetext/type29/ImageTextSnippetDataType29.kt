package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * The data of the snippet; the snippet hands it to its interaction handler. A rail's cards line up
 * by the flags the curator sets on their containers: whether any card of the rail has a subtitle,
 * an info container, info items or a third subtitle.
 */
class ImageTextSnippetDataType29(
    @SerializedName("middle_container")
    @Expose
    val middleContainer: MiddleContainer? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null
) : BaseSnippetData(), RecyclerItemData {

    class MiddleContainer(
        @SerializedName("subtitle1")
        @Expose
        val subtitle1Data: TextData? = null,
        @SerializedName("info_container")
        @Expose
        val infoContainer: TextData? = null,
        @SerializedName("info_items")
        @Expose
        val infoItems: List<TextData>? = null
    ) : Serializable {
        @Transient
        var subtitleExists: Boolean = false
        @Transient
        var infoContainerExists: Boolean = false
        @Transient
        var infoItemsExists: Boolean = false
    }

    class BottomContainer(
        @SerializedName("subtitle3")
        @Expose
        val subtitle3Data: TextData? = null
    ) : Serializable {
        @Transient
        var subtitle3Exists: Boolean = false
    }
}
