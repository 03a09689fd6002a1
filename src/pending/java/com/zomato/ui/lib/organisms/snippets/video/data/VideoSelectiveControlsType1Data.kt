/*
 * A serializable list item for a video with selective controls, built like the full-controls item
 * but with auto play on by default and a mutable completed flag. It also acts as a trackable item:
 * trackImpression stores the list index, marks the impression as sent and calls TrackableVideo's
 * track. Text forms of rank and index, a non-null safeUrl and a fixed viewType of 3 come from
 * computed getters. Both secondary constructors run the property initializers before copying
 * network or base data.
 */
package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.atomiclib.data.VideoThumbnailData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.data.TrackableItem
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.data.video.timeDependant.VideoTimeDependantSection
import com.zomato.ui.lib.organisms.snippets.video.tracking.TrackableVideo
import java.io.Serializable

open class VideoSelectiveControlsType1Data() : Serializable, RecyclerItemData, BaseVideoData,
    VideoPlaybackData,
    VideoSeekData, SpacingProvider, TrackableVideo, TrackableItem {
    constructor(networkVideoData: NetworkVideoData) : this() {
        initFromNetwork(networkVideoData)
    }

    constructor(baseVideoData: BaseVideoData) : this() {
        initFromBase(baseVideoData)
    }

    override var controlsShown: Boolean = false
    override var fullscreen: Boolean = false
    override var muted: Boolean = false
    override val autoReplay: Boolean = false
    override var autoPlay: Boolean = true
    override var startPosition: Long = 0
    override var endPosition: Long = 0
    override var duration: Long = 0
    override var lastPlayedPosition: Long = 0
    override var progress: Long = 0
    override var completed: Boolean = false
    override var selectedIndex: Int? = null
    override var trackingData: BaseTrackingData? = null
    override val controlsAutoHide: Boolean = true
    override val interactionData: SpacingConfiguration? = null
    override val seekable: Boolean = true
    /**
     * Stays -1 until trackImpression stores the real list position.
     */
    override var index: Int = -1
    /**
     * Always 0, so rankText is always "0".
     */
    override val rank: Int = 0
    override val rankText: String?
        get() = rank.toString()

    override val indexText: String
        get() = index.toString()

    /**
     * An empty string when url is null.
     */
    override val safeUrl: String
        get() = url.orEmpty()

    override val viewType: Int
        get() = 3


    /**
     * Kept per instance and never reset here, so shouldTrack returns true only until the first
     * trackImpression.
     */
    private var impressionTracked = false

    override fun shouldTrack(): Boolean {
        return !impressionTracked
    }

    /**
     * Stores the index and sets the flag before calling track, so track already sees the new index
     * and a later shouldTrack returns false.
     */
    override fun trackImpression(index: Int) {
        this.index = index
        impressionTracked = true
        track()
    }

    /**
     * Uses TrackableVideo's track by name.
     */
    override fun track() = super<TrackableVideo>.track()

    private var videoId: String? = null

    override var id: String?
        get() = videoId
        set(value) {
            videoId = value
        }

    override var url: String? = null
    override var thumbnail: VideoThumbnailData? = null
    override var aspectRatio: Float = 0.5625f
    override var timeDependantSections: ArrayList<VideoTimeDependantSection>? = null
    override var shareData: ShareData? = null
    override var config: VideoConfig? = null
    override var secondaryConfig: VideoConfig? = null

    /**
     * Each of these three calls BaseVideoData's implementation by name.
     */
    override fun initialize() = super<BaseVideoData>.initialize()
    override fun initFromNetwork(data: NetworkVideoData) = super<BaseVideoData>.initFromNetwork(data)
    override fun initFromBase(baseVideoData: BaseVideoData) = super<BaseVideoData>.initFromBase(baseVideoData)
}
