/*
 * Pairs a title and a description with a network video, read from the JSON keys title, description
 * and media.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

data class VideoTextSnippetDataType3 (
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("description")
    val description: TextData? = null,

    @Expose
    @SerializedName("media")
    val media: NetworkVideoData? = null
) : BaseSnippetData(), Serializable {

    /**
     * This replaces only the generated text form, and it names the media field video; equals,
     * hashCode and copy are still generated from the three constructor fields.
     */
    override fun toString(): String {
        return "VideoTextSnippetDataType3(title=$title, description=$description, video=$media)"
    }
}
