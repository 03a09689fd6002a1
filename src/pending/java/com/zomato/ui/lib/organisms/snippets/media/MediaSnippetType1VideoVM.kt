/*
 * Drives a media snippet's inline video on top of the shared all-controls video view model, with
 * no mute button, expand and full screen forced off, and a player helper built from the snippet's
 * video data. Base playback events reach the overrides, which swap the binding's state text and
 * size and then tell the optional listener.
 */
package com.zomato.ui.lib.organisms.snippets.media

import android.net.Uri
import android.util.TypedValue
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.StringRes
import com.zomato.ui.lib.databinding.LayoutMediaSnippetType1VideoBinding
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.BandwidthMeterWrapper
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MeterWrapper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroExo

/**
 * Each instance gives the base a new PlaybackInfo; the listener may be null, and then each
 * callback to it is skipped.
 */
class MediaSnippetType1VideoVM(
    val playerView: PlayerView,
    videoData: MediaSnippetType1VideoData,
    private val binding: LayoutMediaSnippetType1VideoBinding,
    private val listener: VideoEventListener?,
) : NonContainerVideoAllControlsType1VM(playerView, videoData, PlaybackInfo(), null) {
    /**
     * Never reassigned in this class, so it stays 0 and a finished video rewinds to the start.
     */
    private var playbackPosition: Long = 0

    override fun shouldShowMuteButton(): Boolean = false

    override val isFullScreen: Boolean
        get() = isFullscreen

    /**
     * Returns true on both paths: when the base does not handle the error, a newly built helper
     * replaces the current one.
     */
    override fun onPlaybackError(error: PlaybackException): Boolean =
        if (super.onPlaybackError(error)) {
            true
        } else {
            setPlayerHelper(buildHelper(playerView))
            true
        }

    // Always disabled, whatever the caller asks for
    override fun setClickToExpandEnabled(value: Boolean) {
        super.setClickToExpandEnabled(false)
    }

    // Always disabled, whatever the caller asks for
    override fun setFullScreenEnabled(value: Boolean) {
        super.setFullScreenEnabled(false)
    }

    override val isAutoPlay: Boolean
        get() = isLooping

    /**
     * When video data is missing, caching and preloading both default to true.
     */
    override fun buildHelper(view: PlayerView?): ZExoPlayerViewHelper {
        val context = view?.context
        val config =
            ZToroExo.with(context).getDefaultConfig().a()
                .f(MeterWrapper(BandwidthMeterWrapper(DefaultBandwidthMeter(), 1028000L)))
                .a()
        val exoCreator = ZToroExo.with(context).getCreator(config)
        return ZExoPlayerViewHelper
            .Builder()
            .setPlaybackInfo(getPlaybackInfo())
            .setUri(Uri.parse(getVideoData()?.url))
            .setShouldCache(getVideoData()?.shouldCache() ?: true)
            .setShouldPreload(getVideoData()?.shouldPreload() ?: true)
            .setVideoConfig(getVideoData()?.getVideoConfig())
            .buildWithHardwareDecoder(exoCreator)
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()

        listener?.onRenderedFirstFrame()
    }

    /**
     * Order matters: the completed state is applied, then the player and the saved resume position
     * both move to playbackPosition, and the listener hears last, once the view already shows
     * completion.
     */
    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()

        showCompletedState()
        getPlayable()?.seekTo(playbackPosition)
        setResumePosition(playbackPosition)
        listener?.onPlaybackEnded()
    }

    /**
     * Reverses showCompletedState by showing the expanded text at the small size, then notifies
     * the listener.
     */
    override fun reset() {
        super.reset()
        binding.videoStateText.text = expandedText
        binding.videoStateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSmall)
        listener?.onReset()
    }

    override fun showCompletedState() {
        super.showCompletedState()

        // Runs only when a current config exists.
        getCurrentVideoConfig()?.setAutoplay(0)

        binding.videoStateText.text = collapsedText
        binding.videoStateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeLarge)
    }

    /**
     * Read once, on first use; getDimensionPixelOffset returns pixels, which is why setTextSize
     * uses COMPLEX_UNIT_PX.
     */
    private val textSizeLarge: Float by lazy {
        playerView.resources.getDimensionPixelOffset(DimenRes.mediaSnippetTextSizeLarge).toFloat()
    }

    private val textSizeSmall: Float by lazy {
        playerView.resources.getDimensionPixelOffset(DimenRes.mediaSnippetTextSizeSmall).toFloat()
    }

    private val collapsedText: String by lazy {
        playerView.resources.getString(StringRes.mediaSnippetCollapsedText)
    }

    private val expandedText: String by lazy {
        playerView.resources.getString(StringRes.mediaSnippetExpandedText)
    }

    override fun shouldEnableControls(): Boolean = isControlsEnabled

    override fun shouldShowControls(): Boolean = isControlVisible
    override fun setShowControls(visible: Boolean) {
        isControlVisible = visible
    }

    /**
     * isLooping and isFullscreen never change here, so isAutoPlay and isFullScreen report false;
     * only isControlVisible changes, through setShowControls.
     */
    private var isLooping = false
    private var isControlsEnabled = true
    private var isControlVisible = true
    private var isFullscreen = false

    interface VideoEventListener {
        /**
         * The empty default body means implementers only have to supply onPlaybackEnded and
         * onReset.
         */
        fun onRenderedFirstFrame() {}

        fun onPlaybackEnded()

        fun onReset()
    }
}
