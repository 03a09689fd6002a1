/*
 * Runs video playback for a snippet on top of VideoViewModel and builds its ZExoPlayerViewHelper
 * lazily when setupPlayer is called. setupPlayer keeps the current helper only while it belongs to
 * the same video id. Otherwise it builds a new player from the factory's default config, using
 * repeatMode and the global audio setting. It then initializes the helper and applies volume. Play
 * and pause callbacks copy the playing state into videoData before delegating to the base class.
 * Each playback error restarts a visible item until the count passes three; after that the error
 * is reported as unhandled.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import android.net.Uri
import androidx.media3.common.PlaybackException
import com.zomato.ui.atomiclib.utils.video.toro.Playable
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.Config
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerMode
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerSetup
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerFactory
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.utils.PlayerUtils
import java.lang.ref.WeakReference

open class VideoSnippet4VideoVM : VideoViewModel(null) {

    private var loopEnabled = false
    /**
     * Only onPlaybackError changes this count, so its limit covers every error seen by this
     * instance.
     */
    private var errorCount = 0

    /**
     * Open so that subclasses can pick another mode; createAndSet reads it each time it builds a
     * player.
     */
    open val repeatMode: ExoPlayerMode
        get() = ExoPlayerMode.LOOPING

    override fun isLoopEnabled() = loopEnabled

    /**
     * Ignores the caller's argument and always passes false to the base implementation.
     */
    override fun preparePlayback(isPlayerPrepareRequired: Boolean) {
        super.preparePlayback(false)
    }

    /**
     * Like preparePlayback, this passes false upward whatever the caller asked for.
     */
    override fun resumePlayback(isPlayerPrepareRequired: Boolean) {
        super.resumePlayback(false)
    }

    override fun setupPlayer(
        toroPlayer: Playable,
        containerRef: WeakReference<Container>,
        playbackInfo: PlaybackInfo?,
        atPlaybackInitiated: Boolean,
        maybeBuildOrUseExistingMediaSource: Boolean?,
        noExistingPlayback: Boolean?
    ) {
        // Reuse needs both a helper and a matching id. For example, with a helper and recorded id
        // A but videoData id B, a new player is built for B.
        if (!(helper != null && getCurrentVideoId() == videoData?.id)) {
            createAndSet(toroPlayer)
        }

        // The id is recorded after any rebuild, so the next setupPlayer call for the same video
        // reuses this helper.
        setCurrentVideoId(videoData?.id)
        helper?.initialize(containerRef, playbackInfo, atPlaybackInitiated)
        // In this class updateVolume ignores its argument, so the preference value matters only to
        // subclasses that override it.
        updateVolume(VideoPreferences.isDefaultPlayback())
    }

    private fun createAndSet(toroPlayer: Playable) {
        toroPlayer.getPlayerView().context.also { context ->
            val config: Config = ZExoPlayerFactory.getInstance(context).getDefaultConfig().newBuilder()
                .setExoPlayerMode(repeatMode)
                .setAudioEnabled(PlayerUtils.isAudioEnabled())
                .build()

            val playerSetup: ExoPlayerSetup = ZExoPlayerFactory.getInstance(context).createPlayerSetup(config)

            // Autoplay defaults to true when videoData is null. The builder stores its result in
            // helper through also, before any listener is attached.
            ZExoPlayerViewHelper.Builder()
                .setAutoPlay(videoData?.shouldAutoPlay() ?: true)
                .setPlayer(toroPlayer)
                .setUri(Uri.parse(videoData?.url ?: ""))
                .setFileExtension(videoData?.getFileExtension()).also {
                    helper = it.build(playerSetup)
                }
            // Runs after helper is assigned, so the listeners and onPlayerCreated work with the
            // new helper.
            attachHelperListeners()
            onPlayerCreated()
        }
    }

    override fun updateVolume(volumeOff: Boolean) {
        // The helper applies its own volume; the volumeOff argument is not read.
        helper?.applyVolume()
    }

    /**
     * Each play and pause hook sets videoData's playing flag first, so the base class sees the
     * updated state.
     */
    override fun onPlayClicked() {
        videoData?.setPlaying(true)
        super.onPlayClicked()
    }

    override fun onPlay() {
        videoData?.setPlaying(true)
        super.onPlay()
    }

    override fun onPauseClicked() {
        videoData?.setPlaying(false)
        super.onPauseClicked()
    }

    override fun onPause() {
        videoData?.setPlaying(false)
        super.onPause()
    }

    override fun onPlaybackError(error: PlaybackException): Boolean {
        // Example: the first three errors restart a visible item and return true; the fourth makes
        // errorCount 4 and returns false with no restart.
        errorCount++
        if (errorCount > 3) {
            return false
        }
        getPlayable()?.run {
            // Restarts only when Common reports the playable's item as visible. A hidden item is
            // not restarted, yet the error still counts toward the limit and is reported as
            // handled.
            takeIf { Common.isItemVisible(it) }?.apply { restartPlayback(this) }
        }

        return true
    }

    companion object
}
