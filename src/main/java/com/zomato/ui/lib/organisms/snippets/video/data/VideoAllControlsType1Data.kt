/*
 * A serializable list item that carries the state of a video with full controls: playback flags,
 * seek positions, URL, thumbnail, configs and tracking data. It implements several video-data
 * interfaces and fills them with defaults: auto play off, auto hide of controls on, seeking on.
 * Both secondary constructors run the primary constructor's property initializers first, then
 * overwrite values from network or base data through BaseVideoData's implementations. id is kept
 * in a private field, and shouldAutoPlayVideo is a second name for autoPlay.
 */
package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.atomiclib.data.VideoThumbnailData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvMarker
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.data.video.timeDependant.VideoTimeDependantSection
import java.io.Serializable

open class VideoAllControlsType1Data() : Serializable, RecyclerItemData, BaseVideoData,
    VideoPlaybackData,
    VideoSeekData,
    VideoStateData, RvMarker, SpacingProvider {

    /**
     * Because this() runs first, the defaults below are already set when initFromNetwork runs, so
     * they cannot overwrite what it copies in.
     */
    constructor(networkVideoData: NetworkVideoData) : this() {
        initFromNetwork(networkVideoData)
    }

    constructor(baseVideoData: BaseVideoData) : this() {
        initFromBase(baseVideoData)
    }

    override var controlsShown: Boolean = false
    override var fullscreen: Boolean = false
    override var muted: Boolean = false
    /**
     * autoReplay, completed and enabled are vals fixed to constants, so they never change on this
     * type.
     */
    override val autoReplay: Boolean = false
    override var autoPlay: Boolean = false
    override var startPosition: Long = 0
    override var endPosition: Long = 0
    override var duration: Long = 0
    override var lastPlayedPosition: Long = 0
    override var progress: Long = 0
    override var trackingData: BaseTrackingData? = null
    override val completed: Boolean = false
    override var selectedIndex: Int? = null
    /**
     * Always null here, and spacingConfiguration returns it, so this item supplies no spacing.
     */
    override val interactionData: SpacingConfiguration? = null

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
    override var controlsAutoHide: Boolean = true
    override var seekable: Boolean = true
    override val enabled: Boolean = true

    /** Whether the video starts by itself when shown: autoPlay under the name the lists use. */
    var shouldAutoPlayVideo: Boolean
        get() = autoPlay
        set(value) {
            autoPlay = value
        }

    override val spacingConfiguration: SpacingConfiguration?
        get() = interactionData

    /** The colour resource behind the video, if the list sets one. */
    var bgColorRes: Int? = null

    /**
     * Each of these three calls BaseVideoData's implementation by name.
     */
    override fun initialize() = super<BaseVideoData>.initialize()
    override fun initFromNetwork(data: NetworkVideoData) = super<BaseVideoData>.initFromNetwork(data)
    override fun initFromBase(baseVideoData: BaseVideoData) = super<BaseVideoData>.initFromBase(baseVideoData)
}
