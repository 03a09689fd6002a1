/*
 * Masthead data for a video snippet, read by Gson from top_left_image and video_data; the private
 * top image is exposed only as the base class's placeholder image.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseData
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.ContainerVideoData

data class MastHeadVideoSnippetDataType1 (
    @SerializedName("top_left_image")
    @Expose
    private val topImageData: ImageData? = null,

    @SerializedName("video_data")
    @Expose
    val videoData: ContainerVideoData? = null

) : MastHeadBaseData() {
    /**
     * Null whenever top_left_image is absent.
     */
    override val placeholderImage: ImageData?
        get() = topImageData
}
