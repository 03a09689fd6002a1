/*
 * Builds recycler rows for VideoTextSnippetDataType2 items around a VideoPlayerView.
 * createViewHolder creates the view, wires a PlaybackInteraction view model to the left, center
 * and extra icons of the selective controls, and hands that model to the view. It then wraps the
 * player view and the model in a VideoPlayerHelper, to which the holder delegates its video
 * callbacks. The listener is held only through a WeakReference, which the view and the model
 * share.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.setSize
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsHelper
import com.zomato.ui.lib.organisms.snippets.video.customViews.VideoPlayerView
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItemCallbacks
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlayerHelper
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType2
import java.lang.ref.WeakReference

class VideoViewRendererType2(private var interaction: WeakReference<VideoPlayerView.Listener>? = null):
    BaseViewRenderer<VideoTextSnippetDataType2>(VideoTextSnippetDataType2::class.java) {

    /**
     * View model whose play and pause hooks return fixed runnables, so the same Runnable instance
     * is handed out on every request.
     */
    class PlaybackInteraction(interaction: WeakReference<VideoPlayerView.Listener>?) :
        VideoViewModel(interaction) {

        private val playRunnable = Runnable { onPlayRequested() }
        private val pauseRunnable = Runnable { notifyEnd() }
        /**
         * Fixed at true, so rows built here always report autoplay as enabled.
         */
        private val autoPlayEnabled = true

        override fun getPlayRunnable() = playRunnable
        override fun getPauseRunnable() = pauseRunnable

        override fun isAutoPlayEnabled() = autoPlayEnabled

        /**
         * Attaching and detaching the player both re-run refreshState, so the controls follow the
         * player's presence.
         */
        override fun onPlayerAttached() { refreshState() }

        override fun onPlayerDetached() { refreshState() }
    }

    /**
     * VideoItemCallbacks calls go straight to playerHelper; the player view serves as both the
     * item view and its binder.
     */
    class VideoViewHolder(
        private val playerHelper: VideoPlayerHelper,
        view: VideoPlayerView
    ) : ViewHolder<VideoTextSnippetDataType2>(view, view as DataBindable<VideoTextSnippetDataType2>), VideoItemCallbacks by playerHelper


    override fun createViewHolder(parent: ViewGroup): ViewHolder<VideoTextSnippetDataType2> {
        val context = parent.context

        // The listener is read once here; if the reference is null or already cleared, the view
        // gets null.
        val videoContainer = VideoPlayerView(context, interaction = interaction?.get()).run {
            val controls = findViewById<ZVideoSelectiveControlsType2>(ViewIds.videoSelectiveControlsType2)
            setSize(DimenRes.videoDimen, getViewWidth())

            val viewModel = PlaybackInteraction(interaction)
            viewModel.setControlViews(
                VideoControlsHelper.createControls(
                    controls.findViewById(ViewIds.leftIcon),
                    controls.findViewById(ViewIds.centerIcon),
                    controls.findViewById(ViewIds.extraIcon)
                )
            )
            // The view model is handed over only after its control views are set.
            setupVideoVMInteraction(viewModel)

            VideoPlayerHelper(
                controls.findViewById(ViewIds.playerView),
                viewModel
            ).let {
                VideoViewHolder(it, this).apply holder@{
                    // The lambda reads adapterPosition each time it runs, so the helper sees the
                    // row's current position after moves.
                    it.setPositionProvider { this@holder.adapterPosition }
                }
            }
        }
        return videoContainer
    }

}
