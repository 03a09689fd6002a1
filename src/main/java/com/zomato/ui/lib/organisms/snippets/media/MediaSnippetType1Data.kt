/*
 * Holds a media snippet read from JSON: a Media block, a centre image, a click action, two
 * V2ImageTextTopContainer slots, and id and type. getMediaType reduces the media content to a
 * number, 1 for network video and 0 otherwise.
 */
package com.zomato.ui.lib.organisms.snippets.media

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowIndicatorProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextTopContainer

/**
 * id and type fill the interface's id and getType() from JSON, so both stay null when those
 * keys are missing.
 */
data class MediaSnippetType1Data(
    @SerializedName("media_content")
    @Expose
    val mediaContent: Media? = null,
    @SerializedName("center_image")
    @Expose
    val centerImage: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("top_right_container")
    @Expose
    val topRightContainer: V2ImageTextTopContainer? = null,
    @SerializedName("right_container")
    @Expose
    val rightContainer: V2ImageTextTopContainer? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("type")
    @Expose
    private val type: String? = null
) : BaseSnippetData(), RvHelperMarker, RecyclerItemData, OverflowIndicatorProvider,
    SnippetTypeProvider {

    /**
     * The backing property is private, so callers read the parsed type through this override.
     */
    override fun getType(): String? = type

    /**
     * Example: a NetworkVideoData gives 1; an image gives 0; a null mediaContent makes the safe
     * call produce null, the is check fails and the result is 0.
     */
    override fun getMediaType(): Int {
        return if (mediaContent?.getData() is NetworkVideoData) 1 else 0
    }
}
