/*
 * Holds one image or video snippet item for a recycler list: its media, click action, border color
 * and width, and an identifier. Annotated properties take values from the JSON keys shown, while
 * index, sequence and videoUrl have no key and are set in code.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.MediaContentProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.DataSerializable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.media.Media

import java.io.Serializable

class ImageVideoPlayerSnippetData(
    var index: Int? = null,
    @Expose @SerializedName("media_content") override var mediaContent: Media? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    var sequence: Int? = null,
    @Expose @SerializedName("id") var itemId: String? = null,
    override var videoUrl: String? = null,
    @Expose @SerializedName("border_color") var borderColor: ColorData? = null,
    @Expose @SerializedName("border_width") var borderWidth: Float? = null
) :
    BaseSnippetData(),
    Serializable,
    CountProvider,
    RecyclerItemData,
    RvHelperMarker,
    Identifiable,
    MediaContentProvider,
    DataSerializable {
    /**
     * Identifiable id reads itemId, so it comes from the "id" JSON key and is null when that key
     * is missing.
     */
    override val id: String? get() = itemId

    /**
     * count reports index, not sequence; for example, index 3 gives count 3 and a null index gives
     * null.
     */
    override val count: Int? get() = index
}
