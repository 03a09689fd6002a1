/*
 * Builds the recycler item for this snippet type: a snippet view that hosts a video player, plus a
 * holder that answers the list's playback queries. createViewHolder wires four objects in a fixed
 * order: the player container, a state view model, a player helper bound to the container's player
 * view, and the snippet view. The state view model needs the snippet view before the view exists,
 * so it reaches it through a lambda. The holder hands playback work to the helper and view events
 * to the snippet view. On rebind, lifecycle and mute payloads go straight to the snippet view
 * without a full rebind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.MuteVideoPayload
import com.zomato.ui.atomiclib.utils.rv.interfaces.PlaybackHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAttachmentListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.ToroWidget
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItemCallbacks
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import java.lang.ref.WeakReference

class V3ImageTextRendererType50(
    private val listener: V3ImageTextSnippetView.SnippetActionListener? = null,
    // Accepted but not passed on to the base renderer
    spanCount: Int = 1,
) : BaseViewRenderer<V3ImageTextSnippetDataType50>(
    V3ImageTextSnippetDataType50::class.java
) {

    override fun rebindView(
        item: V3ImageTextSnippetDataType50,
        holder: ViewHolder<V3ImageTextSnippetDataType50>?,
        payloads: List<Any>
    ) {
        // The base rebind runs first, and then each payload is applied in list order. Payloads of
        // any other type are ignored. If the holder is null or its itemView is not a
        // V3ImageTextSnippetView, the safe cast yields null and the payload does nothing.
        super.rebindView(item, holder, payloads)
        payloads.forEach { payload ->
            when (payload) {
                is Lifecycle.b_2 -> (holder?.itemView as? V3ImageTextSnippetView)?.onLifecycleEvent(
                    payload
                )
                is MuteVideoPayload -> {
                    (holder?.itemView as? V3ImageTextSnippetView)?.setSoundState(payload.isMuted())
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType50> {

        // The player view is looked up inside this container, so the helper and the snippet view
        // share one PlayerView instance.
        val playerContainer = ZPlayerViewContainer(parent.context)
        val playerView: PlayerView = playerContainer.findViewById(ViewIds.player_view)
        var snippetView: V3ImageTextSnippetView? = null
        // The lambda reads the snippetView variable each time it is called, not once when it is
        // created. It returns null until the assignment below, so a state callback before then
        // reaches no view.
        val playerStateViewModel = PlayerStateViewModel(viewProvider = { snippetView })
        val videoPlayerHelper = VideoPlayerHelper(
            playerView = playerView,
            exoPlayerViewModel = playerStateViewModel,
            pauseContentOnRelease = true
        )
        snippetView = V3ImageTextSnippetView(
            context = parent.context,
            exoPlayerViewModel = playerStateViewModel,
            playerViewContainer = playerContainer,
            playerHelper = videoPlayerHelper,
            snippetActionListener = listener
        )
        ViewLayoutUtils.applyLayout(
            view = snippetView,
            sideMargins = DimenRes.snippet_side_spacing,
            width = viewWidth
        )
        snippetView.minimumHeight = ViewUtils2.getDimenPx(parent.context, DimenRes.snippet_min_height)
        snippetView.initializeDefaults()

        // The helper is created before the holder, so its position provider is set afterwards. The
        // provider reads adapterPosition on each call and so follows the holder if it moves.
        val viewHolder = PlayerViewHolder(videoPlayerHelper, snippetView)
        videoPlayerHelper.setPositionProvider { viewHolder.adapterPosition }
        return viewHolder
    }

    /**
     * Turns player state changes into view updates. The base handling runs first, and only the
     * ENDED and READY states add more work here.
     */
    class PlayerStateViewModel(private val viewProvider: () -> V3ImageTextSnippetView?) :
        ZV3ImageTextSnippetType50VM() {

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            super.onPlayerStateChanged(playWhenReady, playbackState)
            when (playbackState) {
                // When playback ends, releaseHelper runs before the view is told, so the view
                // updates after the release call.
                Player.STATE_ENDED -> {
                    releaseHelper()
                    viewProvider.invoke()?.onPlaybackEnded()
                }
                Player.STATE_READY -> {
                    viewProvider.invoke()?.onPlaybackReady()
                }
            }
        }
    }

    /**
     * Members of ToroWidget that are not overridden here are delegated to the helper. Because the
     * helper is fixed at construction, one holder always drives the same player for its whole
     * life.
     */
    class PlayerViewHolder(
        private val helper: VideoPlayerHelper,
        private val snippetView: V3ImageTextSnippetView
    ) : ViewHolder<V3ImageTextSnippetDataType50>(snippetView, snippetView), PlaybackHolder,
        WindowAttachmentListener, VideoItemCallbacks, ToroWidget by helper {
        override val playableView: View
            get() = helper.playerView
        override val videoData: BaseVideoData
            get() = helper.videoData
        override val isPlaying: Boolean
            get() = helper.isPlaying

        override fun onAttachToWindow() {
            snippetView.onAttachToWindow()
        }
        override fun onDetachFromWindow() {
            snippetView.onDetachFromWindow()
        }

        override fun prepare(container: WeakReference<Container>, playbackInfo: PlaybackInfo?) {
            helper.prepare(container, playbackInfo)
        }
        override fun release() {
            helper.release()
        }
        override val isPrepared: Boolean get() = helper.isPrepared()

        override val playerOrder: Int get() = helper.getPlayerOrder()

        /**
         * Whether the item may play is decided by the snippet view, not the helper. A prepared,
         * ready video still does not count as playable while the view reports its player as
         * inactive.
         */
        override val canPlay: Boolean get() = snippetView.isPlayerActive()

        override val isVideoReady: Boolean get() = helper.isVideoReady

    }
}
