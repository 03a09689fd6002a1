package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

class VideoSnippetDataType7(

    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData? = null,

    @Expose
    @SerializedName("video")
    val video: NetworkVideoData? = null,

    var mediaFilePaths: List<String> = mutableListOf(),

    var directoryHost: String = "asset:///",

    var playWhenReady: Boolean = false

) : Serializable, RecyclerItemData, BaseVideoSnippetData {

    /**
     * Two items are equal only when all five fields match, so the same video with a different
     * playWhenReady counts as a different item.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoSnippetDataType7) return false

        if (bgImage != other.bgImage) return false
        if (video != other.video) return false
        // List equality compares contents in order, so two distinct lists holding the same paths
        // still match.
        if (mediaFilePaths != other.mediaFilePaths) return false
        if (directoryHost != other.directoryHost) return false
        if (playWhenReady != other.playWhenReady) return false

        return true
    }

    override fun hashCode(): Int {
        // A null image or video adds 0, which keeps the hash consistent with the null-tolerant
        // checks in equals.
        var result = bgImage?.hashCode() ?: 0
        result = 31 * result + (video?.hashCode() ?: 0)
        // mediaFilePaths, directoryHost and playWhenReady are var, so assigning them changes the
        // hash; an instance already stored as a hash key will then not be found.
        result = 31 * result + mediaFilePaths.hashCode()
        result = 31 * result + directoryHost.hashCode()
        result = 31 * result + playWhenReady.hashCode()
        return result
    }

    override fun toString(): String {
        // This labels the video field as videoData, not video.
        return "VideoSnippetDataType7(bgImage=$bgImage, videoData=$video, mediaFilePaths=$mediaFilePaths, directoryHost=$directoryHost, playWhenReady=$playWhenReady)"
    }

}
