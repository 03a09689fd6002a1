/*
 * Shows a video snippet as three stacked layers in a FrameLayout: a still image at the bottom, an
 * ExoPlayer view in the middle and a poster on top. setData loads both images and rebuilds the
 * player if it was released. It then queues one progressive source per URL into a shared
 * concatenating source, seeks to a configured start time or the saved position, prepares, and
 * plays or pauses by the data's shouldPlay flag. Position is saved on unbind and on lifecycle
 * pause or stop, restored on bind and resume, and the player is released on destroy. Player state
 * changes are forwarded with both views and the player to an optional PlaybackInteraction.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.LayoutRes
import com.zomato.ui.lib.databinding.VideoPlayerLayoutBinding
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.VideoSnippet4VideoVM
import java.util.concurrent.TimeUnit

class ZVideoSnippetType7 constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DataBindable<VideoSnippetDataType7>,
    ViewRenderer,
    LifecycleEventObserver {

    private val thumbView = ImageView(context)
    private val posterView = ImageView(context)
    /**
     * Built eagerly; release sets it to null, and setVideoData builds a new one, re-adding the
     * listener and reattaching the view.
     */
    private var player: ExoPlayer? = ExoPlayer.Builder(context).build()
    /**
     * Shared across setData calls. setMediaItems clears it before adding the current sources.
     */
    private val mediaSource = ConcatenatingMediaSource()
    /**
     * Inflated without a parent, so it takes FrameLayout default params when added in setupViews,
     * until setData sets an explicit height.
     */
    private var playerView: PlayerView? =
        LayoutInflater.from(context).inflate(LayoutRes.playerViewLayout, null) as PlayerView
    private var videoData: VideoSnippetDataType7? = null
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Position, item index and play-when-ready are captured by savePlaybackState and release;
     * seekTo reads the first two when no start time is configured.
     */
    private var savedPosition: Long = 0
    private var savedMediaIndex = 0
    private var savedPlayWhenReady = false
    /**
     * Optional callback that gets each playback state change together with the poster view, player
     * view and player.
     */
    var interaction: PlaybackInteraction? = null
    private var playerListener: VideoSnippet4VideoVM? = null

    init {
        val videoSnippet4VideoVM = object : VideoSnippet4VideoVM() {
            override fun handlePlaybackError(error: PlaybackException): Boolean {
                // Errors one to three reload the player through its container and return true;
                // from the fourth on it returns false.
                errorCount++
                if (errorCount > 3) {
                    return false
                } else {
                    getPlayerContainer()?.run {
                        reloadPlayer(this)
                    }
                    return true
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                playerView?.run {
                    interaction?.onPlaybackStateChanged(
                        posterView,
                        this,
                        videoData,
                        this@ZVideoSnippetType7.player,
                        mediaSource,
                        playbackState
                    )
                }
            }
        }

        // Kept so a player rebuilt in setVideoData can be given the same listener again.
        playerListener = videoSnippet4VideoVM
        player?.addListener(videoSnippet4VideoVM)
        playerView?.player = player

        playerView?.run {
            // The container wraps the player view and this listener; reloadPlayer uses it on
            // errors.
            videoSnippet4VideoVM.setPlayerContainer(
                com.zomato.ui.lib.organisms.snippets.video.utils.VideoViewContainer(this, videoSnippet4VideoVM)
            )
            VideoPlayerLayoutBinding.bind(this).setViewModel(videoSnippet4VideoVM)
        }
        setupViews()
    }

    override fun bind() {
        // if playback was in progress, resume playback
        restorePlayback()
    }

    override fun unbind() {
        // pause the playback
        savePlaybackState()
    }

    private fun updatePlayState() {
        // shouldPlay comes from autoplay in setData and is set by play; pause leaves it alone, so
        // a later bind or resume plays again.
        if (videoData?.shouldPlay == true) {
            play()
        } else {
            pause()
        }
    }

    private fun restorePlayback() {
        // Nothing to restore before the first setData.
        val videoData = videoData ?: return
        val data = videoData.networkVideoData
        val startTime = data?.videoConfig?.startTime

        // A configured start time wins over the saved position, so every restore jumps back to it;
        // toInt drops any fraction, so 12.7 seeks to 12000 ms.
        if (startTime != null) {
            player?.seekTo(TimeUnit.SECONDS.toMillis(startTime.toInt().toLong()))
        } else {
            player?.seekTo(savedMediaIndex, savedPosition)
        }
        player?.prepare()
        updatePlayState()
    }

    private var errorCount = 0

    private fun setupViews() {
        // Added first, so this image sits below the player and the poster.
        thumbView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        thumbView.adjustViewBounds = true
        addView(thumbView)

        playerView?.run {
            addView(this)
        }

        posterView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        posterView.adjustViewBounds = true
        // Added last, so the poster covers the player.
        addView(posterView)

        // The player starts hidden; both views are handed to PlaybackInteraction with each state
        // change.
        playerView?.visibility = INVISIBLE
    }


    private fun savePlaybackState() {
        savedPosition = player?.currentPosition ?: 0
        savedMediaIndex = player?.currentMediaItemIndex ?: 0
        savedPlayWhenReady = player?.playWhenReady ?: false
        // Turning off play-when-ready pauses without releasing the player, so restorePlayback can
        // continue on it.
        player?.playWhenReady = false
    }

    private fun setMediaItems(videoData: VideoSnippetDataType7) {
        // The concatenating source is reused, so old children are removed before new ones go in.
        mediaSource.clear()
        videoData.mediaUrls.forEach {
            // Each URL is skipped while the player view is null.
            val context = playerView?.context ?: return@forEach
            val factory = DefaultDataSource.Factory(context)
            val mediaSourceChild = ProgressiveMediaSource.Factory(factory)
                .createMediaSource(MediaItem.fromUri(it))
            mediaSource.addMediaSource(mediaSourceChild)

            // When the clip start is set, each URL adds two items in order: the full video, then a
            // copy clipped to start at that many seconds (5 becomes 5000000 microseconds).
            // Long.MIN_VALUE is ExoPlayer's end-of-source marker, so the clip runs to the end.
            val videoEndTime = videoData.networkVideoData?.videoConfig?.clipStartTime
            if (videoEndTime != null) {
                val limitedMediaSource = ClippingMediaSource(
                    mediaSourceChild, TimeUnit.SECONDS.toMicros(videoEndTime),
                    Long.MIN_VALUE
                )
                mediaSource.addMediaSource(limitedMediaSource)
            }
        }
        // Set after all children are added, so the player gets the whole sequence.
        player?.setMediaSource(mediaSource)
    }

    private fun setVideoData(context: Context) {
        val videoData = videoData ?: return

        val data = videoData.networkVideoData
        // Only an autoplay value of exactly 1 turns on shouldPlay; null or any other number leaves
        // it false.
        val shouldAutoPlay = data?.videoConfig?.autoplay == 1

        videoData.shouldPlay = shouldAutoPlay

        // Recreates the player after release, reattaching the kept listener and the view.
        if (player == null) {
            player = ExoPlayer.Builder(context).build()
            playerListener?.let { player?.addListener(it) }
            playerView?.player = player
        }

        setMediaItems(videoData)

        val data2 = videoData.networkVideoData
        val startTime = data2?.videoConfig?.startTime

        // Same seek rule as restorePlayback.
        if (startTime != null) {
            player?.seekTo(TimeUnit.SECONDS.toMillis(startTime.toInt().toLong()))
        } else {
            player?.seekTo(savedMediaIndex, savedPosition)
        }

        player?.prepare()
    }


    fun play() {
        player?.run {
            playWhenReady = true
        }
        // Recorded so restorePlayback keeps playing after the next bind or resume.
        videoData?.shouldPlay = true
    }

    fun pause() {
        player?.run {
            pause()
        }

        // Don't update videoData!
    }

    fun release() {
        // Saves the same state as savePlaybackState before freeing the player; player calls then
        // do nothing until setData rebuilds it.
        savedPosition = player?.currentPosition ?: 0
        savedMediaIndex = player?.currentMediaItemIndex ?: 0
        savedPlayWhenReady = player?.playWhenReady ?: false

        player?.stop()
        player?.release()
        player = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> restorePlayback()
            // Stop also saves state, so ON_RESUME continues from where playback left off.
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> savePlaybackState()
            Lifecycle.Event.ON_DESTROY -> release()
            else -> {}
        }
    }

    override fun setData(data: VideoSnippetDataType7?) {
        videoData = data
        data?.let { dataVal ->
            loadImage(posterView, dataVal.networkVideoData?.thumbnailUrl)
            loadImage(thumbView, dataVal.imageUrl)

            playerView?.run {
                setVideoData(context)
                dataVal.networkVideoData?.run {
                    val originalVideoRatio: Float = aspectRatio
                    // Height follows the video's aspect ratio at full screen width, for example
                    // 1080 / 1.5 gives 720 pixels.
                    layoutParams =
                        LayoutParams(LayoutParams.MATCH_PARENT, (getScreenWidth() / originalVideoRatio).toInt())
                }


            }
            // Runs after the player is prepared, so play or pause acts on the new sources.
            updatePlayState()

            lifecycleOwner?.run {
                // Removing first keeps repeated setData calls from registering this view twice.
                lifecycle.removeObserver(this@ZVideoSnippetType7)
                lifecycle.addObserver(this@ZVideoSnippetType7)
            }
        }
    }

    /**
     * Extends Player.Listener with a state callback that also gets the snippet's views, data,
     * player and concatenated source.
     */
    interface PlaybackInteraction : Player.Listener {
        fun onPlaybackStateChanged(
            posterView: ImageView,
            playerView: PlayerView,
            videoData: VideoSnippetDataType7?,
            exoPlayer: ExoPlayer?,
            mediaSource: MediaSource,
            playbackState: Int
        )
    }
}
