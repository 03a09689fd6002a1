/*
 * Wraps one ExoPlayer bound to a PlayerView, ties it to an activity or fragment lifecycle, and
 * streams URLs through a disk cache shared by every instance. Callers attach a lifecycle first,
 * because load only acts while that lifecycle is resumed; load then picks a media source type from
 * the URL and prepares the player. Lifecycle callbacks pause, resume and release the player, and
 * setPlaybackListener turns player state changes and controller taps into PlaybackListener calls.
 */
package com.elsavo.app.video

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.evdara.app.R
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.elsavo.app.model.WApplication

import java.io.File

open class ExoPlayerHelper(
    val mContext: Context,
    private val playerView: PlayerView,
    private val repeat: Boolean,
    private val hideControllerOnLoad: Boolean,
    private val playOnResume: Boolean
) : LifecycleObserver {
    private val player = ExoPlayer.Builder(mContext).build().apply {
        repeatMode = if (repeat) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
    }
    private var mediaSource: MediaSource? = null
    /**
     * Set by load and cleared on the next STATE_READY, so onPrepared reports only the first ready
     * state after each load, not later ones that follow buffering.
     */
    private var preparing = false
    /**
     * Stays null until attachToActivity or attachToFragment runs, and while null load does
     * nothing.
     */
    private var lifecycle: Lifecycle? = null
    private var currentUrl: String


    init {
        playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        playerView.player = player
        currentUrl = ""

    }

    /**
     * Player listener
     */
    interface PlaybackListener {
        fun onPrepared() {}

        fun onScrubStop() {}

        fun onBufferingChanged(buffering: Boolean) {}

        fun onError(error: com.google.android.exoplayer2.PlaybackException?) {}

        fun onControllerVisibilityChanged(visible: Boolean) {}

        fun onStart() {}

        fun onUserPlayPause(pause: Boolean) {}

        fun onReady() {}

        fun onStop() {}

    }

    /**
     * Loads the url only while the attached lifecycle is resumed
     */
    fun load(url: String, autoplay: Boolean) {
        // When the lifecycle is null or in any state other than RESUMED, the call is dropped
        // without error, so a load made before resume has to be repeated by the caller.
        if (lifecycle?.currentState == Lifecycle.State.RESUMED) {
            // currentUrl must be set before createMediaSource, which builds the media item from
            // currentUrl rather than from its uri argument.
            currentUrl = url
            val uri = Uri.parse(url)
            mediaSource = createMediaSource(uri)
            player.playWhenReady = autoplay
            preparing = true;
            player.setMediaSource(mediaSource!!)
            player.prepare()
            if (hideControllerOnLoad) {
                playerView.hideController()
            }
        }
    }

    private fun createMediaSource(uri: Uri): MediaSource {
        // Util.inferContentType looks at the URL, for example a path ending in .m3u8 maps to HLS
        // and .mpd to DASH, while plain files fall to TYPE_OTHER and use the progressive source;
        // any other type makes load throw.
        return when (val type = Util.inferContentType(uri)) {
            C.TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(currentUrl)))

            C.TYPE_SS -> SsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(currentUrl)))

            C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(currentUrl)))

            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(currentUrl)))

            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    fun play() {
        player.playWhenReady = true
    }

    fun stop() {
        player.stop()
    }

    fun pause() {
        player.playWhenReady = false
    }

    fun getPlayer(): ExoPlayer {
        return player
    }

    /**
     * Mute video
     */
    fun mute() {
        player.volume = 0f
    }

    fun attachToActivity(activity: AppCompatActivity) {
        lifecycle = activity.lifecycle
        activity.lifecycle.addObserver(this)
    }

    fun attachToFragment(fragment: Fragment) {
        lifecycle = fragment.lifecycle
        fragment.lifecycle.addObserver(this)
    }

    /**
     * Unmute video
     */
    fun unmute() {
        player.volume = 1f
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected fun onDestroy() {
        simpleCache?.release()
        simpleCache = null
        // After release the player cannot be used again, so later play or load calls reach a
        // released player.
        player.playWhenReady = false
        player.release()
    }

    /**
     * Pause player
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected fun onPause() {
        player.playWhenReady = false
        playerView.hideController()
    }

    /**
     * Resume playback if enabled
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected fun onResume() {
        // The controller is hidden on every resume, but playback restarts only when playOnResume
        // was set.
        if (playOnResume) {
            player.playWhenReady = true
        }
        playerView.hideController()
    }


    fun setPlaybackListener(listener: PlaybackListener) {

        // Each call adds another player listener and replaces the view's click and visibility
        // handlers; player listeners from earlier calls stay registered.
        player.addListener(object : Player.Listener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                listener.onBufferingChanged(false)
                if (playWhenReady) listener.onStart()
                else listener.onStop()
            }

            override fun onPlaybackStateChanged(state: Int) {
                if (preparing and (state == Player.STATE_READY)) {
                    preparing = false
                    listener.onPrepared()
                }

                when (state) {
                    // An idle player is reported as an error with no exception; real failures
                    // arrive through onPlayerError with the exception.
                    Player.STATE_IDLE -> {
                        listener.onBufferingChanged(false)
                        listener.onError(null)
                    }

                    Player.STATE_BUFFERING -> {
                        listener.onBufferingChanged(true)
                    }

                    Player.STATE_READY -> {
                        listener.onReady()
                        listener.onBufferingChanged(false)
                    }

                    Player.STATE_ENDED -> {
                        listener.onBufferingChanged(false)
                        listener.onStop()
                    }
                }
            }

            override fun onPlayerError(error: com.google.android.exoplayer2.PlaybackException) {
                listener.onError(error)
            }
        })

        playerView.setControllerVisibilityListener { visibility ->
            listener.onControllerVisibilityChanged(visibility == View.VISIBLE)
        }

        // The controller layout must contain views with ids exo_progress, exo_play and exo_pause,
        // or these lookups fail.
        val progressBar: DefaultTimeBar = playerView.findViewById(R.id.exo_progress)
        progressBar.addListener(ScrubListener(listener))

        val play: ImageButton = playerView.findViewById(R.id.exo_play)
        // These handlers take the place of the controller's own play and pause actions and tell
        // the listener that the user, not the code, changed playback.
        play.setOnClickListener {
            player.playWhenReady = true
            listener.onUserPlayPause(false)
        }

        val pause: ImageButton = playerView.findViewById(R.id.exo_pause)
        pause.setOnClickListener {
            player.playWhenReady = false
            listener.onUserPlayPause(true)
        }
    }

    // Video cache of up to 100 MB
    companion object {
        /**
         * 100 * 1024 * 1024 gives 104,857,600 bytes; the evictor drops the least recently used
         * entries beyond that.
         */
        private var maxCacheSize = 100 * 1024 * 1024L
        private var cacheInstance: Cache? = null
        private var simpleCache: SimpleCache? = null

        /**
         * Builds the cache once under a lock on the companion and then returns the same instance,
         * so all helpers share one directory named video_cache under the app's external downloads
         * folder.
         */
        private fun obtainCache(): Cache {
            synchronized(this) {
                if (cacheInstance == null) {
                    val cacheEvictor = LeastRecentlyUsedCacheEvictor(maxCacheSize)
                    val context = WApplication.getAppContext()
                    val cacheDirectory =
                        File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "video_cache")
                    cacheInstance = SimpleCache(cacheDirectory, cacheEvictor, com.google.android.exoplayer2.database.StandaloneDatabaseProvider(context))
                    return cacheInstance!!
                }
                return cacheInstance!!
            }
        }

        private fun createDataSourceFactory(): DataSource.Factory {
            val cache = obtainCache()
            val defaultDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent("ExoPlayer")

            // Reads go through the cache and fall back to HTTP with the ExoPlayer user agent;
            // FLAG_IGNORE_CACHE_ON_ERROR makes a failed cache read fetch from the network instead
            // of failing playback.
            return CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(defaultDataSourceFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }

        /**
         * Created once when the companion is initialized, after the properties above, so
         * cacheInstance is already null-initialized when obtainCache fills it; declaring this
         * first would let the later null initializer discard the cache.
         */
        private var dataSourceFactory = createDataSourceFactory();

    }
}
