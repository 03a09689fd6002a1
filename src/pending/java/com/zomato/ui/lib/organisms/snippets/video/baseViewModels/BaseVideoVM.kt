/*
 * Holds the state for one video snippet: the bound item, the player helper and Toro player, the
 * listener callbacks, and the visibility of controls, thumbnail and progress that the overlay
 * reads. setItem binds data and resets the controls and progress state. attachToContainer then
 * stores the player, container and playback info, creates a stop runnable and hands off to
 * attachPlayer. Each visibility setter updates a private field and then asks the overlay to
 * refresh that part. registerNetworkCallback waits for a network with internet capability,
 * rebuilds a ZExoPlayerViewHelper on the main thread once the network is available, and then
 * unregisters itself.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.ImageView

import androidx.media3.common.PlaybackException
import androidx.media3.common.Tracks

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel
import com.zomato.ui.atomiclib.utils.video.toro.Playable
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.organisms.snippets.helper.VideoPlayerException
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.PlayerBindingHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.PlayerEventsHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.PlaybackStateHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ToroPlayerHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewModelHelper
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSeekData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper

import java.lang.ref.WeakReference

/**
 * Subclasses must supply getAspectRatio and can override the autoplay, scale-type,
 * aspect-ratio-string and fullscreen hooks.
 */
abstract class BaseVideoVM :
    ItemViewModel<BaseVideoData>(),
    ToroPlayerHelper,
    PlayerEventsHelper,
    PlayerBindingHelper,
    PlaybackStateHelper,
    VideoPreferences.VideoPreferenceObserver {

    override var playerHelper: ZExoPlayerViewHelper? = null
    override var toroPlayer: Playable? = null
    override var videoItem: BaseVideoData? = null
    override var videoId: String? = null
    override var sourceTag: String? = null
    override var ready: Boolean = false
    /**
     * Passed unchanged to attachPlayer on every attach, so a subclass can turn autoplay off by
     * overriding it.
     */
    protected open val isAutoPlayEnabled: Boolean = true
    override var startPosition: Long? = null
    override var seekPosition: Long? = null
    override var itemStartListener: (BaseVideoData) -> Unit = {}
    override var itemEndListener: (BaseVideoData) -> Unit = {}
    override var clickAction: ((BaseVideoData) -> Unit)? = null
    override var progressCallback:
            ((
            BaseVideoData,
            Long,
            Long,
            Boolean,
            Boolean,
        ) -> Unit)? = null
    override var completionCallback:
            ((
            BaseVideoData,
            Long,
            Long,
            Boolean,
            Boolean,
        ) -> Unit)? = null
    override var errorCallback:
            ((
            BaseVideoData,
            Long,
            String,
        ) -> Unit)? = null
    override var pendingRunnable: Runnable? = null
    open var playbackInfo: PlaybackInfo? = null
    override var playbackMode: Int = 1
    override var containerRef: WeakReference<Container>? = null
    open var overlay: VideoViewModelHelper? = null
    /**
     * All three visibility fields start as GONE. Outside code can read progressVisibility, but
     * only setProgressVisible changes it, which keeps the overlay update in step.
     */
    private var controlsVisibility = View.GONE
    private var thumbnailVisibility = View.GONE
    var progressVisibility = View.GONE
        private set
    /**
     * 30000 ms, which is 30 seconds.
     */
    override val timeoutMs: Long = 30000L
    /**
     * Bound to the main looper so that work posted from the connectivity callback runs on the UI
     * thread.
     */
    override val mainHandler: Handler? = Handler(Looper.getMainLooper())

    override fun onAttached() {
    }

    /**
     * onItemBound runs before the UI reset, so a rebound item always starts with controls shown
     * and progress hidden.
     */
    override fun setItem(data: BaseVideoData) {
        videoItem = data
        videoItem?.onItemBound()
        setControlsHidden(false)
        setProgressVisible(false)
    }

    override fun onStart() {
    }

    override fun onBeforeStart() {
    }

    override fun onPause() {
        pausePlayer()
    }

    override fun onReset() {
    }

    override fun onPlaybackIdle() {
    }

    override fun onBuffering() {
    }

    override fun onSeekProcessed() {
    }

    override fun onFocusChanged(hasFocus: Boolean) {
    }

    fun attachToContainer(
        toroPlayer: Playable,
        containerRef: WeakReference<Container>,
        playbackInfo: PlaybackInfo?,
        isClickRequested: Boolean?,
        overrideAutoPlay: Boolean?,
    ) {
        // Without a bound item the method returns before storing anything, and attachPlayer is
        // never reached.
        videoItem ?: return
        this.toroPlayer = toroPlayer
        this.containerRef = containerRef
        this.playbackInfo = playbackInfo
        // A new runnable is made on each attach. When run, it calls stopPlayback.
        pendingRunnable = Runnable { stopPlayback() }
        attachPlayer(
            toroPlayer,
            containerRef,
            playbackInfo,
            isAutoPlayEnabled,
            isClickRequested,
            overrideAutoPlay,
        )
    }

    /**
     * Returns a fresh PlaybackInfo when no helper is attached, so callers never receive null.
     */
    fun getPlaybackInfoOrDefault(): PlaybackInfo = playerHelper?.playbackInfo() ?: PlaybackInfo()

    override fun addPlayerListener(): Unit? = playerHelper?.addEventListener(this)

    override fun setPlayback(startIt: Boolean) {
        if (startIt) {
            playerHelper?.play()
        } else {
            playerHelper?.pause()
        }
    }

    /**
     * onPlayerStopped runs even when playerHelper is null, so stop bookkeeping happens without a
     * helper.
     */
    open fun stopPlayback() {
        playerHelper?.stop()
        onPlayerStopped()
    }

    fun stopVideo() {
        stopPlayback()
    }

    /**
     * Releases first and only then drops the Toro player reference.
     */
    override fun clearAndRelease() {
        release()
        toroPlayer = null
    }

    // A seekable item with pending seek data plays with its seek config.
    fun getVideoConfig(): VideoConfig? {
        val vidData = videoItem
        // An item that is not VideoSeekData gives a null extra here, so the check is false and the
        // plain videoConfig is used.
        val extra = vidData as? VideoSeekData
        return if (extra?.hasSeekData() == true) {
            videoItem?.seekVideoConfig
        } else {
            videoItem?.videoConfig
        }
    }

    fun getThumbnailUrl(): String = videoItem?.thumbnail?.url.orEmpty()

    /**
     * Decodes the Base64 thumbnail string into raw bytes. An empty byte array returns null without
     * calling BitmapFactory, and BitmapFactory can itself return null for bytes that are not an
     * image.
     */
    fun getThumbnailBitmap(): Bitmap? = videoItem?.thumbnail?.getBitmap()?.let { base64 ->
        val imageBytes = Base64.decode(base64, Base64.DEFAULT)
        if (imageBytes.isNotEmpty()) {
            return@let BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        } else {
            return@let null
        }
    }

    /**
     * Uses the item's placeholder if it has one, otherwise the shared default colour resource.
     */
    fun getPlaceholderRes(): Int = videoItem?.placeholderResource ?: ColorResources.placeholderDefault

    fun getMaxRetryCount(): Int = 5

    /**
     * True only when autoplay equals 1. A missing config or item gives false.
     */
    open fun isConfigEnabled(): Boolean = getVideoConfig()?.autoplay == 1

    /**
     * For example, FIT_XY in landscape and CENTER_CROP in portrait. The portrait getter below
     * picks FIT_CENTER and FIT_XY for the same two cases.
     */
    open fun getLandscapeScaleType(): ImageView.ScaleType =
        if (isLandscape()) ImageView.ScaleType.FIT_XY else ImageView.ScaleType.CENTER_CROP

    open fun getPortraitScaleType(): ImageView.ScaleType =
        if (isLandscape()) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.FIT_XY

    // Null in landscape; a plain ratio when no item is bound.
    open fun getAspectRatioString(): String? {
        val videoData = videoItem
        val landscape = isLandscape()
        return if (!landscape) {
            // An item with aspectRatio 1.5 yields "1.5:1". With no item the result is "0.5625",
            // with no colon.
            videoData?.let { "${it.aspectRatio}:1" } ?: "0.5625"
        } else {
            null
        }
    }

    abstract fun getAspectRatio(): Float

    /**
     * False whenever the player, its view or its resources are null, so an unattached model counts
     * as portrait.
     */
    fun isLandscape() = toroPlayer?.playerView()?.resources?.configuration?.orientation ==
        Configuration.ORIENTATION_LANDSCAPE

    open fun shouldUseLandscapeLayout(): Boolean = isLandscape()

    open fun isFullscreen() = true

    /**
     * While progress is visible, controls report GONE whatever controlsVisibility holds.
     */
    fun getControlsVisibility(): Int = if (progressVisibility == View.GONE) controlsVisibility else View.GONE

    fun getConfigString(): String = ExceptionLoggerProvider.configString.orEmpty()

    open fun setControlsVisible(visible: Boolean) {
        controlsVisibility = if (visible) View.VISIBLE else View.GONE
        overlay?.updateControlsVisibility()
    }

    override fun setThumbnailVisible(visible: Boolean) {
        thumbnailVisibility = if (visible) View.VISIBLE else View.GONE
        overlay?.updateThumbnailVisibility()
    }

    override fun setProgressVisible(visible: Boolean) {
        progressVisibility = if (visible) View.VISIBLE else View.GONE
        overlay?.updateProgressVisibility()
    }

    /**
     * Hiding sets the controls field through setControlsVisible and then calls
     * updateControlsHidden, so the overlay receives two updates.
     */
    override fun setControlsHidden(hide: Boolean) {
        setControlsVisible(!hide)
        overlay?.updateControlsHidden()
    }

    open fun showControls() {
        setControlsHidden(false)
    }

    override fun onPlaybackReady() {
        notifyPlaybackReady()
    }

    override fun videoPlaybackEnded() {
        notifyPlaybackEnded()
    }

    override fun onPlayerErrorOccurred(
        error: PlaybackException,
        isFatal: Boolean,
    ) {
        notifyPlaybackError(error, isFatal)
    }

    override fun onFlagChanged(flag: Boolean) {
        setPlayback(flag)
    }

    /**
     * Clears before refreshing, so the refresh starts from an empty overlay.
     */
    fun resetOverlay() {
        overlay?.clearOverlay()
        overlay?.refreshOverlay()
    }

    /**
     * Its Boolean result is whatever shouldRetryOnError returns for this error.
     */
    override fun handlePlayerError(error: PlaybackException): Boolean = shouldRetryOnError(error)

    /**
     * Any Throwable from the inherited handling is caught, wrapped with its message and stack
     * trace, and logged, so track changes never propagate an exception.
     */
    override fun onTracksChanged(tracks: Tracks) {
        try {
            super.onTracksChanged(tracks)
        } catch (e: Throwable) {
            AtomicLibInit.logException(
                VideoPlayerException("onTracksChanged: ${e.message} | ${e.stackTraceToString()}"),
            )
        }
    }

    /**
     * Pairs with unobserveSettings, which removes this model from the same VideoPreferences
     * singleton.
     */
    override fun addSettingsObserver() {
        VideoPreferences.getInstance().addObserver(this)
    }

    override fun unobserveSettings() {
        VideoPreferences.getInstance().deleteObserver(this)
    }

    /**
     * The identity of this reference is how posted work tells whether its callback is still the
     * current one.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Looked up again on every access from the library context. It is null if the service cast
     * fails, and then registration calls do nothing.
     */
    private val connectivityManager: ConnectivityManager?
        get() =
            AtomicLibInit.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as?
                ConnectivityManager

    /**
     * Unregistering first keeps at most one callback of this model registered. The onBeforeStart
     * hook runs before either step.
     */
    override fun registerNetworkCallback() {
        onBeforeStart()
        unregisterNetworkCallback()
        networkCallback =
            object : ConnectivityManager.NetworkCallback() {
                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities,
                ) {
                    // Acts only when the player view's context exists and isNetworkAvailable
                    // returns true. A null result counts as unavailable.
                    toroPlayer?.playerView()?.context?.let { context ->
                        if (ExceptionLoggerProvider.isNetworkAvailable(context) == true) {
                            setProgressVisible(false)
                            // Rebuild the player helper once the network is back.
                            mainHandler?.post {
                                // Skips the rebuild if this callback was replaced or cleared
                                // before the post ran.
                                if (networkCallback !== this) return@post
                                // Builds the helper from the current item's URL and plain
                                // videoConfig. If build returns null, nothing is attached.
                                ZExoPlayerViewHelper.Builder()
                                    .toroPlayer(toroPlayer)
                                    .uri(Uri.parse(videoItem?.url))
                                    .videoConfig(videoItem?.videoConfig)
                                    .build()
                                    ?.let { attachHelper(it) }
                            }
                            // Posted after the rebuild on the same main handler, so it runs after
                            // the rebuild, and it unregisters only if this callback is still
                            // current.
                            mainHandler?.post { if (networkCallback === this) unregisterNetworkCallback() }
                        }
                    }
                }

                // Only drops the reference, so a later unregisterNetworkCallback call does nothing
                // for this callback.
                override fun onUnavailable() {
                    networkCallback = null
                }
            }

        // The request asks only for internet capability.
        networkCallback?.let { connectivityManager?.registerNetworkCallback(NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), it) }
    }

    override fun unregisterNetworkCallback() {
        // A failed unregister is logged, and the field is cleared either way.
        networkCallback?.let {
            try {
                connectivityManager?.unregisterNetworkCallback(it)
            } catch (e: Exception) {
                AtomicLibInit.logException(e)
            }
            networkCallback = null
        }
    }
}
