package com.zomato.android.zmediakit.video.viewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.zomato.android.zmediakit.video.model.ZBaseVideoData

/**
 * Plays the url of one ZBaseVideoData in a Media3 ExoPlayer and reports its states, its position
 * (every half second while playing) and its volume to the player view's [Listener].
 */
class VideoViewModel(private val context: Context, private val listener: Listener) {

    interface Listener {
        fun onPaused()
        fun onIdle()
        fun onPlayerReady(position: Long?)
        fun onPlay()
        fun onSeek(position: Long)
        fun onEnd()
        fun onVolumeChanged(volume: Float)
        fun onStart()
        fun onBuffering(isBuffering: Boolean)
        fun onEnded()
    }

    private var player: ExoPlayer? = null
    private var position: Long = 0
    private var wasPlaying = false
    private val handler = Handler(Looper.getMainLooper())

    private val progressUpdate = object : Runnable {
        override fun run() {
            player?.let { listener.onSeek(it.currentPosition) }
            handler.postDelayed(this, 500)
        }
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_IDLE -> listener.onIdle()
                Player.STATE_BUFFERING -> listener.onBuffering(true)
                Player.STATE_READY -> listener.onBuffering(false)
                Player.STATE_ENDED -> {
                    handler.removeCallbacks(progressUpdate)
                    listener.onEnd()
                    listener.onEnded()
                }
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            if (playWhenReady) listener.onPlay() else listener.onPaused()
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            handler.removeCallbacks(progressUpdate)
            if (isPlaying) {
                listener.onStart()
                handler.post(progressUpdate)
            }
        }

        override fun onVolumeChanged(volume: Float) {
            listener.onVolumeChanged(volume)
        }
    }

    fun getPlayer(): Player? = player

    /** The video's length in milliseconds, 0 while it is unknown. */
    fun getDuration(): Long = player?.duration?.takeIf { it != C.TIME_UNSET } ?: 0

    fun isPlaying(): Boolean = player?.playWhenReady == true

    /** The controls hide by themselves only while the video plays. */
    fun isControlsHideable(): Boolean = isPlaying()

    fun setVideoData(videoData: ZBaseVideoData) {
        val exoPlayer = player ?: ExoPlayer.Builder(context).build().also {
            it.addListener(playerListener)
            player = it
        }
        videoData.url?.let {
            exoPlayer.setMediaItem(MediaItem.fromUri(it), position)
            exoPlayer.prepare()
        }
        listener.onPlayerReady(position)
    }

    fun play() {
        player?.playWhenReady = true
    }

    fun pauseVideo() {
        wasPlaying = isPlaying()
        player?.playWhenReady = false
    }

    /** Plays on only when the video was playing as it was paused. */
    fun resumeVideo() {
        if (wasPlaying) play()
    }

    /** Keeps the position, from which a new video data starts. */
    fun handlePause() {
        player?.let { position = it.currentPosition }
    }

    fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    /** Frees the player; a new video data builds another. */
    fun release() {
        handler.removeCallbacks(progressUpdate)
        player?.release()
        player = null
    }

    /** Mutes a sounding video and gives a muted one its sound back. */
    fun toggleVolume() {
        player?.let { it.volume = if (it.volume == 0f) 1f else 0f }
    }
}
