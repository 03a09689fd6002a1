package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * The data of the snippet; the snippet hands it to its interaction handler. Its media holds the
 * video (NetworkVideoData) that the payments curator preloads.
 */
open class VideoSnippetData(
    @SerializedName("media")
    @Expose
    val media: Media? = null
) : RecyclerItemData, Serializable
