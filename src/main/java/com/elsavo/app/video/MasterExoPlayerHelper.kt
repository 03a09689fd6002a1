package com.elsavo.app.video

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elsavo.app.v2.utilities.ResponseParser

/**
 * Plays videos in the MasterExoPlayer views of a screen with one player: the player's view moves
 * into the MasterExoPlayer that plays (found by [playerId] or handed in), and leaves the one that
 * stops. The view carries this helper as its tag, which MasterExoPlayer.setMute reads. Bound to a
 * lifecycle, playback pauses and resumes with the screen and the player is released with it.
 */
class MasterExoPlayerHelper(
    context: Context,
    private val playerId: Int,
    repeatMode: Int = Player.REPEAT_MODE_OFF,
    private val autoPlay: Boolean = true,
    private var isMuted: Boolean = true,
    useController: Boolean = false,
    private val showThumbnail: Boolean = true,
    private val callback: ((ResponseParser.PlaybackState) -> Unit)? = null,
) : DefaultLifecycleObserver {

    /**
     * The form the full screen video uses: playMode is the player's repeat mode, which isLooping
     * sets to repeat one; showControls shows the player's controls, showProgress its buffering
     * wheel, and a failed load is tried again retryCount times. The helper keeps no cache of its
     * own, whatever enableCache says.
     */
    constructor(
        context: Context,
        id: Int,
        playMode: Int = Player.REPEAT_MODE_OFF,
        isMuteVideo: Boolean = true,
        isLooping: Boolean = false,
        showControls: Boolean = false,
        retryCount: Int = 0,
        showProgress: Boolean = false,
        @Suppress("UNUSED_PARAMETER") enableCache: Boolean = false
    ) : this(
        context,
        id,
        if (isLooping) Player.REPEAT_MODE_ONE else playMode,
        isMuted = isMuteVideo,
        useController = showControls
    ) {
        controller.retryCount = retryCount
        playerView.setShowBuffering(
            if (showProgress) PlayerView.SHOW_BUFFERING_WHEN_PLAYING else PlayerView.SHOW_BUFFERING_NEVER
        )
    }

    private val controller = PlayerController(context)

    private val playerView = PlayerView(context).apply {
        this.useController = useController
        player = controller.player
        tag = this@MasterExoPlayerHelper
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** The MasterExoPlayer that holds the player's view now. */
    private var current: MasterExoPlayer? = null

    init {
        controller.player.repeatMode = repeatMode
        if (isMuted) controller.mute() else controller.unmute()
        controller.player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                callback?.invoke(
                    when (playbackState) {
                        Player.STATE_BUFFERING -> ResponseParser.PlaybackState.STATE_BUFFERING
                        Player.STATE_READY -> ResponseParser.PlaybackState.STATE_READY
                        Player.STATE_ENDED -> ResponseParser.PlaybackState.STATE_ENDED
                        else -> ResponseParser.PlaybackState.STATE_IDLE
                    }
                )
            }

            // The still image stays until the video shows its first frame.
            override fun onRenderedFirstFrame() {
                if (showThumbnail) current?.fadeOutImage()
            }
        })
    }

    fun getController(): PlayerController = controller

    fun getPlaybackController(): PlayerController = controller

    fun getPlayerView(): PlayerView = playerView

    fun setMuted(muted: Boolean) {
        isMuted = muted
    }

    fun bindLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    fun attachFragment(fragment: Fragment) {
        bindLifecycle(fragment)
    }

    /** Plays the MasterExoPlayer with id playerId under [root]. */
    fun attachToView(root: View) {
        playPlayer(root.findViewById(playerId))
    }

    /** The video of a page stops when another page is selected. */
    fun attachViewPager(viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                stopPlayer(current)
            }
        })
    }

    /** The video pauses once the list scrolls it out of sight. */
    fun attachRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val view = current ?: return
                if (!view.getGlobalVisibleRect(Rect())) pausePlayer(view)
            }
        })
    }

    /**
     * Moves the player's view into [view] and plays its url there; a view that already plays
     * just goes on, and one without a url is left alone.
     */
    fun playPlayer(view: MasterExoPlayer?) {
        val url = view?.url
        if (view == null || url.isNullOrBlank()) return
        if (view === current && view.playerView === playerView) {
            if (autoPlay) controller.player.play()
            return
        }
        stopPlayer(current)
        (playerView.parent as? ViewGroup)?.removeView(playerView)
        current = view
        controller.listener = view.listener
        view.attachPlayerView(playerView, false)
        if (!showThumbnail) view.imageView?.visibility = View.GONE
        view.setMute(isMuted)
        controller.play(url)
        controller.player.playWhenReady = autoPlay
    }

    fun pausePlayer(view: MasterExoPlayer?) {
        if (view != null && view === current) controller.player.pause()
    }

    fun resumePlayer(view: MasterExoPlayer?) {
        if (view != null && view === current) controller.player.play()
    }

    /** Stops the video of [view] and takes the player's view out of it. */
    fun stopPlayer(view: MasterExoPlayer?) {
        if (view == null || view !== current) return
        controller.player.stop()
        view.detachPlayerView()
        current = null
        controller.listener = null
    }

    override fun onPause(owner: LifecycleOwner) {
        controller.player.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        if (current != null && autoPlay) controller.player.play()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stopPlayer(current)
        controller.release()
    }
}
