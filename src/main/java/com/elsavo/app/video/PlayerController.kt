package com.elsavo.app.video

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * The ExoPlayer behind a MasterExoPlayerHelper: it plays one url at a time, mutes and loops it,
 * retries a failed load up to retryCount times, and reports its events to the PlayerListener of
 * the MasterExoPlayer that shows it.
 */
class PlayerController(context: Context) {

    val player: ExoPlayer = ExoPlayer.Builder(context).build()

    /** The listener of the MasterExoPlayer now showing the video. */
    var listener: PlayerListener? = null

    var retryCount: Int = 0
    private var retriesLeft = 0

    init {
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> listener?.onPlayerReady()
                    Player.STATE_ENDED -> listener?.onPlaybackEnded()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                if (retriesLeft > 0) {
                    retriesLeft--
                    player.prepare()
                } else {
                    listener?.onPlayerError(error)
                }
            }

            override fun onRenderedFirstFrame() {
                listener?.onFirstFrameRendered()
            }

            override fun onIsLoadingChanged(isLoading: Boolean) {
                listener?.onLoadingChanged(isLoading)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                listener?.onIsPlayingChanged(isPlaying)
            }

            // Play and pause: the video starts or stops.
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                listener?.onRenderedStateChanged(playWhenReady)
                if (playWhenReady) listener?.onStart() else listener?.onStop()
                if (!playWhenReady) {
                    listener?.onPlaybackPaused(reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
                }
            }

            // A seek, by the user or the screen, moves the playback.
            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) listener?.onPlaybackPlayed()
            }
        })
    }

    fun play(url: String) {
        retriesLeft = retryCount
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
    }

    fun mute() {
        player.volume = 0f
    }

    fun unmute() {
        player.volume = 1f
    }

    fun setLooping(looping: Boolean) {
        player.repeatMode = if (looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    }

    fun release() {
        player.release()
    }

    /** The events of a video, each with nothing to do by default. */
    interface PlayerListener {
        fun onPlayerReady() {}
        fun onPlayerError(error: PlaybackException) {}
        fun onFirstFrameRendered() {}
        fun onLoadingChanged(isLoading: Boolean) {}
        fun onIsPlayingChanged(isPlaying: Boolean) {}
        fun onPlaybackEnded() {}
        fun onRenderedStateChanged(isRendering: Boolean) {}
        fun onPlaybackPlayed() {}
        fun onStart() {}
        fun onStop() {}
        /** The video paused; isUserAction when the user paused it. */
        fun onPlaybackPaused(isUserAction: Boolean) {}
    }
}
