/*
 * Drives one video player bound directly to a PlayerView and follows the host lifecycle through
 * annotated observer callbacks. Binding stores the video data, a container wrapping the view and
 * the playback info. It then builds a ZExoPlayerViewHelper and initializes it with that info.
 * Initialization registers this object as the helper's event listener, starts playback when
 * autoplay is on and the player is ready, and applies the saved mute preference. User play and
 * pause clicks update the item's play-requested and paused-by-user flags before acting on the
 * player.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoHelper
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper

open class NonContainerVideoAllControlsType1VM(
    helper: VideoHelper,
) : BaseVideoAllControlsVM(helper), LifecycleObserver {

    /**
     * Fixed to true here; subclasses change autoplay by overriding isAutoPlay, not this field.
     */
    private val autoPlay: Boolean = true

    /**
     * Binds at construction, so the view, data and playback info must be ready when the object is
     * created.
     */
    constructor(
        playerView: PlayerView,
        videoData: VideoAllControlsType1Data,
        playbackInfo: PlaybackInfo,
        helper: VideoHelper
    ) : this(helper) {
        bindVideo(
            playerView,
            videoData,
            playbackInfo
        )
    }

    /**
     * Falls back to the stored playback info when info is null; when a helper exists, every
     * initialization ends by applying the saved mute preference, after any autoplay start.
     */
    private fun initWithHelper(info: PlaybackInfo? = null, shouldBind: Boolean = false) {
        getPlayerViewHelper()?.apply {
            initialize(info ?: getPlaybackInfo(), getPlayerOptions())
            addEventListener(this@NonContainerVideoAllControlsType1VM)
            if (isAutoPlay()) {
                startPlaybackIfReady()
            }
            if (VideoPreferences.isMuted())
                mute()
            else
                unmute()
        }
    }

    private fun startPlaybackIfReady() {
        // Does nothing when the player is not ready; otherwise the play-requested flag is set
        // before preparing and playing.
        if (isPlayerReady()) {
            getVideoItem()?.setPlayRequested(true)
            preparePlayback()
            playVideo()
        }
    }

    override fun preparePlayer() {
        // Builds a helper from the container's view when none is attached yet, so the superclass
        // finds one.
        if (getPlayerViewHelper() == null) {
            attachPlayerView(getPlayerContainer()?.playerView as? PlayerView)
        }
        super.preparePlayer()
    }

    override fun onPauseClicked() {
        getVideoItem()?.setPausedByUser(true)
        // Unlike onPauseRequested, a user pause also clears the play request and reports
        // onPausePerformed.
        getVideoItem()?.setPlayRequested(false)
        pauseVideo()
        onPausePerformed()
    }

    override fun onFullScreenButtonClicked() {
        onFullScreenRequested()
        val video = getVideoItem()
        if (video != null) {
            getPlayerViewHelper()?.run {
                // Passes the helper's latest playback info so full screen gets the current
                // position; nothing is sent when there is no item or helper.
                getVideoHelper()?.onFullScreenClicked(video, latestPlaybackInfo)
            }
        }
    }

    override fun onMuteClicked() {
        super.onMuteClicked()
        // Re-reads the preference after the superclass handler runs and applies it to the player.
        applyMuteState(VideoPreferences.isMuted())
    }

    open fun isAutoPlay(): Boolean = autoPlay

    override fun onPauseRequested() {
        getVideoItem()?.setPausedByUser(true)
        pauseVideo()
    }

    fun bindVideo(
        playerView: PlayerView,
        zVideoData: VideoAllControlsType1Data,
        playbackInfo: PlaybackInfo
    ) {
        // Order matters: buildHelper reads the item URL, player config and container, and
        // initWithHelper reads the playback info, so all three are set before attachPlayerView.
        setItem(zVideoData)
        setPlayerContainer(
            playerView.let {
                com.zomato.ui.atomiclib.utils.video.ztorohelper.PlayerViewContainer(
                    it
                )
            })
        setPlaybackInfo(playbackInfo)
        attachPlayerView(playerView)
    }

    fun attachPlayerView(view: PlayerView?) {
        setPlayerViewHelper(buildHelper(view))
        initWithHelper(getPlaybackInfo(), false)
        onHelperAttached()
    }

    override fun replacePlayerViewHelper(newHelper: ZExoPlayerViewHelper) {
        pauseVideo()
        // The old helper's latest position is captured before release, so the new helper resumes
        // from it.
        val info = getPlayerViewHelper()?.latestPlaybackInfo
        releasePlayer()
        setPlayerViewHelper(newHelper).also {
            initWithHelper(info, false)
        }
        playVideo()
    }

    open fun buildHelper(view: PlayerView?): ZExoPlayerViewHelper {
        // A missing URL is parsed from an empty string rather than passed as null.
        return ZExoPlayerViewHelper.Builder()
            .setContainer(getPlayerContainer())
            .setUri(Uri.parse(getVideoItem()?.url ?: ""))
            .setPlayerConfig(getVideoItem()?.getPlayerConfig())
            .useHardwareDecoder()
            .build()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        handleLifecyclePause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume() {
        super.onResume()
        // Resumes only when the item reports that it was playing.
        if (getVideoItem()?.isPlaying == true) {
            preparePlayback()
            playVideo()
        }
    }

    override fun onPlayClicked() {
        getVideoItem()?.setPausedByUser(false)
        getVideoItem()?.setPlayRequested(true)
        playVideo()
        onPlayPerformed()
    }
}
