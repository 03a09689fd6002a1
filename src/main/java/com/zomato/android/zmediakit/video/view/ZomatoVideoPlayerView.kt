/*
 * Shows a media3 PlayerView with its built-in controller turned off and two overlay groups
 * inflated from styled attributes: one the view can auto-hide and one it leaves in place. Control
 * helpers wrap views found inside those overlays and share a lazily built VideoViewModel, which
 * calls back into this view as its Listener. Playback callbacks and taps post or cancel a delayed
 * runnable on a main-thread handler that hides the hideable group after five seconds. Window
 * attach and detach, plus a fragment or activity lifecycle, drive the lifecycle helper's resume
 * and pause.
 */
package com.zomato.android.zmediakit.video.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import androidx.media3.ui.PlayerView
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.utils.animateVisibility
import com.zomato.android.zmediakit.utils.getActivity
import com.zomato.android.zmediakit.video.helper.viewhelper.DefaultZomatoVideoLifecycleHelper
import com.zomato.android.zmediakit.video.helper.viewhelper.PlayButtonViewHelper
import com.zomato.android.zmediakit.video.helper.viewhelper.PlayButtonViewHelperImpl
import com.zomato.android.zmediakit.video.helper.viewhelper.SeekBarViewHelper
import com.zomato.android.zmediakit.video.helper.viewhelper.SeekBarViewHelperImpl
import com.zomato.android.zmediakit.video.helper.viewhelper.SeekTimeViewHelper
import com.zomato.android.zmediakit.video.helper.viewhelper.SeekTimeViewHelperImpl
import com.zomato.android.zmediakit.video.helper.viewhelper.VolumeButtonViewHelper
import com.zomato.android.zmediakit.video.helper.viewhelper.VolumeButtonViewHelperImpl
import com.zomato.android.zmediakit.video.helper.viewhelper.VideoLifecycleHelper
import com.zomato.android.zmediakit.video.model.ZBaseVideoData
import com.zomato.android.zmediakit.video.viewmodel.VideoViewModel
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAttachmentListener

open class ZomatoVideoPlayerView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : PlayerView(ctx, set, defStyleAttr),
    VideoViewModel.Listener,
    LifecycleObserver,
    WindowAttachmentListener {

    /**
     * Built on first access with the application context, and takes this view as its listener, so
     * the callbacks below come from it.
     */
    protected open val viewModel: VideoViewModel by lazy {
        VideoViewModel(ctx.applicationContext, this)
    }

    protected open val lifeCycleHelper: VideoLifecycleHelper by lazy {
        DefaultZomatoVideoLifecycleHelper(viewModel)
    }

    /**
     * Each helper looks up its view with findViewById on first access, so none may be touched
     * before init has added the overlay groups.
     */
    protected open val playButtonViewHelper: PlayButtonViewHelper by lazy {
        PlayButtonViewHelperImpl(findViewById(R.id.playButton), viewModel)
    }

    protected open val volumeButtonViewHelper: VolumeButtonViewHelper by lazy {
        VolumeButtonViewHelperImpl(findViewById(R.id.volumeButton), viewModel)
    }

    protected open val seekTimeViewHelper: SeekTimeViewHelper by lazy {
        SeekTimeViewHelperImpl(findViewById(R.id.seekTime))
    }

    protected open val seekBarViewHelper: SeekBarViewHelper by lazy {
        SeekBarViewHelperImpl(findViewById(R.id.seekBar), viewModel)
    }

    /**
     * Only the auto-hide runnable is posted here, so removeCallbacksAndMessages(null) below just
     * cancels a pending hide.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Checks hideability when it runs, not when it is posted.
     */
    private val hideControlsRunnable = Runnable {
        if (viewModel.isControlsHideable()) {
            hideableGroup?.animateVisibility(GONE)
        }
    }

    var hideableGroup: View? = null

    var nonHideableGroup: View? = null

    init {
        // Set inside the apply block; each falls back to its default layout when the attribute is
        // absent.
        var resolvedHideableLayout: Int
        var resolvedNonHideableLayout: Int

        ctx.theme.obtainStyledAttributes(set,
            R.styleable.ZomatoVideoPlayerView,
            defStyleAttr,
            defStyleRes)
            .apply {
                resolvedHideableLayout =
                    getResourceId(
                        R.styleable.ZomatoVideoPlayerView_hideableLayout,
                        R.layout.default_hideable
                    )
                resolvedNonHideableLayout =
                    getResourceId(
                        R.styleable.ZomatoVideoPlayerView_nonHideableLayout,
                        R.layout.default_non_hideable
                    )
            }.recycle()

        // Must run before initHelpers, because the lazy helpers search these inflated groups for
        // their views.
        replaceHideableGroup(
            LayoutInflater.from(ctx).inflate(resolvedHideableLayout, null))

        replaceNonHideableGroup(
            LayoutInflater.from(ctx).inflate(resolvedNonHideableLayout, null))

        initHelpers()
        resetHelpers()

        // Follow the first fragment's lifecycle, falling back to the activity's.
        (getActivity(ctx) as? AppCompatActivity)?.apply {
            // When the activity is not an AppCompatActivity, no lifecycle is observed here and
            // only window attach and detach reach the lifecycle helper.
            supportFragmentManager
                .fragments
                .firstOrNull()
                ?.lifecycle
                ?.let {
                    lifeCycleHelper.addLifecycleObserver(it)
                }
                ?: lifeCycleHelper.addLifecycleObserver(this.lifecycle)
        }
    }

    companion object {}

    private fun initHelpers() {
        // With the PlayerView controller off, only the custom overlays act as controls.
        useController = false
        playButtonViewHelper.initialize()
        volumeButtonViewHelper.initialize()
        seekTimeViewHelper.reset()
        seekBarViewHelper.initialize()
    }

    private fun resetHelpers() {
        playButtonViewHelper.reset()
        volumeButtonViewHelper.reset()
        seekBarViewHelper.reset()
    }

    /**
     * Removes the previous group before storing and adding the new one, so one hideable group
     * stays attached.
     */
    private fun replaceHideableGroup(view: View) {
        removeView(hideableGroup)
        hideableGroup = view
        addView(view)
    }

    private fun replaceNonHideableGroup(view: View) {
        removeView(nonHideableGroup)
        nonHideableGroup = view
        addView(view)
    }

    /**
     * Cancels any pending auto-hide and sets the hideable group visible at once, without
     * animation, so controls stay up while paused.
     */
    override fun onPaused() {
        seekBarViewHelper.onPause()
        handler.removeCallbacksAndMessages(null)
        hideableGroup?.visibility = VISIBLE
        playButtonViewHelper.hide()
    }

    override fun onIdle() {}

    /**
     * Binds the view model's player to this view once ready; a null position is passed to the seek
     * bar as is.
     */
    override fun onPlayerReady(position: Long?) {
        player = viewModel.getPlayer()
        seekBarViewHelper.updatePosition(position)
    }

    override fun onPlay() {
        // Starts the 5000 ms countdown after which the hideable group hides, if the view model
        // allows it.
        handler.postDelayed(hideControlsRunnable, 5000)
        playButtonViewHelper.show()
    }

    /**
     * Keeps the time label and seek bar on the same position, using the view model's current
     * duration.
     */
    override fun onSeek(position: Long) {
        seekTimeViewHelper.update(position, viewModel.getDuration())
        seekBarViewHelper.seekTo(position)
    }

    override fun onEnd() {
        super.hideController()
        seekBarViewHelper.setPlaying(false)
        handler.removeCallbacksAndMessages(null)
    }

    override fun onVolumeChanged(volume: Float) {
        // Only an exact zero counts as muted; 0.01f still shows the button.
        if (volume == 0f)
            volumeButtonViewHelper.hide()
        else volumeButtonViewHelper.show()
    }

    /**
     * Unlike onPaused, this also shows the PlayerView controller and marks the seek bar as
     * playing.
     */
    override fun onStart() {
        super.showController()
        hideableGroup?.visibility = VISIBLE
        viewModel.getDuration()
        seekBarViewHelper.setPlaying(true)
    }

    override fun onBuffering(isBuffering: Boolean) {}

    override fun onEnded() {
        playButtonViewHelper.hide()
    }

    override fun onAttachToWindow() {
        lifeCycleHelper.onResume()
    }

    override fun onDetachFromWindow() {
        lifeCycleHelper.onPause()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Each ACTION_DOWN first cancels a pending hide, then hides a visible group, or shows a
        // hidden one and, if hideable, restarts the five-second timer; the event still reaches
        // PlayerView.
        if (event.action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacksAndMessages(null)
            if (hideableGroup?.visibility == VISIBLE) {
                hideableGroup?.let({
                    it.animateVisibility(GONE)
                })
            } else {
                hideableGroup?.let({
                    it.animateVisibility(VISIBLE)
                })
                if (viewModel.isControlsHideable()) {
                    handler.postDelayed(hideControlsRunnable, 5000)
                }
            }
        }
        return super.onTouchEvent(event)
    }

    fun setData(videoData: ZBaseVideoData) {
        // The config color wins; when the config or its color is null, the theme's colorAccent is
        // used.
        seekBarViewHelper.setColor(
            videoData.config?.color
                ?: ThemeColors.getColor(
                    context, com.zomato.sushilib.R.attr.colorAccent
                )
        )

        viewModel.setVideoData(videoData)

        // Playback starts here only when autoPlay is true; a null config, null flag or false
        // starts nothing.
        videoData.config?.autoPlay?.let {
            if (it) {
                playButtonViewHelper.show()
                viewModel.play()
            }
        }
    }
}
