/*
 * Player settings read from JSON. Most on/off switches are Ints rather than Booleans, and
 * isAudioPlayable treats 1 as on. A few newer flags are nullable Booleans instead. Bitrates and
 * the threshold action are private here.
 */
package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When a key is missing, showSeekbar, showMute, hasAudio, showPause and forceFullScreen default to
 * 0. Expandable, autoplay, expandOnTap and orientation default to 1.
 */
class VideoConfig(
    @Expose
    @SerializedName("show_seekbar")
    var showSeekbar: Int? = 0,

    @Expose
    @SerializedName("show_mute")
    var showMute: Int? = 0,

    @Expose
    @SerializedName("has_audio")
    var hasAudio: Int? = 0,

    @Expose
    @SerializedName("expandable")
    var expandable: Int? = 1,

    @Expose
    @SerializedName("autoplay")
    var autoplay: Int? = 1,

    @Expose
    @SerializedName("start_time")
    var startTime: Int? = null,

    @Expose
    @SerializedName("orientation")
    val orientation: Int? = 1,

    @Expose
    @SerializedName("show_pause")
    var showPause: Int? = 0,

    @Expose
    @SerializedName("expand_on_tap")
    var expandOnTap: Int? = 1,

    @Expose
    @SerializedName("force_full_screen")
    var forceFullScreen: Int? = 0,

    @Expose
    @SerializedName("should_fit_video")
    private var shouldFitVideo: Boolean? = null,

    @Expose
    @SerializedName("initial_bitrate")
    private val initialBitrate: Long? = 0,

    @Expose
    @SerializedName("max_bitrate")
    private val maxBitrate: Long? = 0,

    @Expose
    @SerializedName("threshold_action")
    private val thresholdAction: ThresholdAction? = null,

    @Expose
    @SerializedName("loop_start_time")
    val loopStartTime: Long? = null,

    @Expose
    @SerializedName("should_cache")
    var shouldCache: Boolean? = null,

    @Expose
    @SerializedName("is_sound_enabled")
    var soundEnabled: Boolean? = null
) : Serializable {
    /**
     * True only when hasAudio is exactly 1. Null, 0 or any other number, for example "has_audio":
     * 2, gives false.
     */
    val isAudioPlayable: Boolean
        get() = hasAudio == 1

    companion object {

    }
}
