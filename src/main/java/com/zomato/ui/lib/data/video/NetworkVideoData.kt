/*
 * Describes one network video as Gson reads it from JSON: its id, URL, title, thumbnail, share
 * data, aspect ratio, two playback configs and a list of time-dependent overlay sections. It
 * extends BaseTrackingData, so tracking fields travel with the video. Most fields are private with
 * read-only accessors, so their values come only from deserialization. In this class only
 * `enabled` has a public setter, and it is the one field with no JSON mapping.
 */
package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.VideoThumbnailData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.video.timeDependant.VideoTimeDependantSection
import java.util.ArrayList

open class NetworkVideoData : BaseTrackingData() {
    @Expose
    @SerializedName("id")
    private var id: String? = null

    @Expose
    @SerializedName("url")
    private var url: String? = null

    @Expose
    @SerializedName("title")
    private var title: TextData? = null

    @Expose
    @SerializedName("thumb")
    private var thumb: VideoThumbnailData? = null

    @Expose
    @SerializedName("share_data")
    private var shareData: ShareData? = null

    /**
     * 0.5625 is the value kept when the JSON has no "aspect_ratio" key.
     */
    @Expose
    @SerializedName("aspect_ratio")
    private var aspectRatio: Float = 0.5625f

    /**
     * Starts as a new VideoConfig, so a payload without "config" still gets VideoConfig's defaults
     * and getConfig has an object to return.
     */
    @Expose
    @SerializedName("config")
    private var config: VideoConfig = VideoConfig()

    /**
     * Kept apart from `config`, so the snippet view and the main player can carry different
     * playback flags for the same video.
     */
    @Expose
    @SerializedName("snippet_config")
    private var snippetConfig: VideoConfig = VideoConfig()

    @Expose
    @SerializedName("time_dependent_data")
    private var timeDependentData: ArrayList<VideoTimeDependantSection>? = null

    /**
     * `private set` lets callers read these values while only this class or Gson's reflective
     * field writes can assign them.
     */
    @Expose
    @SerializedName("remove_positions")
    var removePositions: List<Int?>? = null
        private set

    @Expose
    @SerializedName("local_names")
    var localNames: List<String?>? = null
        private set

    /**
     * Defaults to 1 when the JSON leaves "anchor_width" out.
     */
    @Expose
    @SerializedName("anchor_width")
    var anchorWidth: Float? = 1f
        private set

    @Expose
    @SerializedName("should_keep_screen_on")
    var shouldKeepScreenOn: Boolean? = null
        private set

    @Expose
    @SerializedName("duration")
    private var duration: Double? = null

    fun getEnabled(): Boolean? {
        return enabled
    }

    fun setEnabled(enabled: Boolean?) {
        this.enabled = enabled
    }

    /**
     * Has no Gson annotations, starts false, and changes only through setEnabled.
     */
    private var enabled: Boolean? = false

    open fun getId(): String? {
        return id
    }

    open fun getUrl(): String? {
        return url
    }

    open fun getTitle(): TextData? {
        return title
    }

    open fun getThumb(): VideoThumbnailData? {
        return thumb
    }

    open fun getShareData(): ShareData? {
        return shareData
    }

    open fun getAspectRatio(): Float {
        return aspectRatio
    }

    open fun getConfig(): VideoConfig {
        return config
    }

    open fun getSnippetConfig(): VideoConfig {
        return snippetConfig
    }

    /**
     * Returns the parsed mutable list itself, so every caller shares one instance.
     */
    open fun getTimeDependentData(): ArrayList<VideoTimeDependantSection>? {
        return timeDependentData
    }

    companion object
}
