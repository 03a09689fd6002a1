/*
 * Renders V3ImageTextSnippetDataType10 items in a recycler list with video playback.
 * createViewHolder builds one view model and shares it between a new item view and a
 * VideoPlayerHelper tied to that view's player view. The helper is handed to the item view and
 * becomes the holder's delegate for video callbacks. The holder passes window attach and detach
 * events to the view. rebindView passes lifecycle payloads to the item view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.WindowAttachListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.HolderAttachListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.ToroWidget
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.VideoSnippet4VideoVM
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItemCallbacks
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlayerHelper
import java.lang.ref.WeakReference

class V3ImageTextViewRendererType10(private val playerConfig: V3ImageTextItemView.ToroPlayerConfig? = null) :
    BaseViewRenderer<V3ImageTextSnippetDataType10>(V3ImageTextSnippetDataType10::class.java) {

    class V3ImageTextVideoVM: VideoSnippet4VideoVM()

    override fun rebindView(
        item: V3ImageTextSnippetDataType10,
        holder: ViewHolder<V3ImageTextSnippetDataType10>?,
        payloads: List<Any>
    ) {
        /**
         * Base rebinding runs first. Then each payload that is a Lifecycle.b_2 goes to the item
         * view, and other payloads are ignored here.
         */
        super.rebindView(item, holder, payloads)
        for (it in payloads) {
            if (it is Lifecycle.b_2) {
                (holder?.itemView as? V3ImageTextItemView)?.handleLifecycleChange(it)
            }
        }
    }

    // Forwards playback calls to the player helper and window attach events to the item view
    class V3ImageTextViewHolder(private val player: VideoPlayerHelper, private val view: V3ImageTextItemView):
        ViewHolder<V3ImageTextSnippetDataType10>(view, view as DataBindable<V3ImageTextSnippetDataType10>), WindowAttachListener, HolderAttachListener,
        VideoItemCallbacks by player, ToroWidget {
            /**
             * Playback binding goes to the same helper that receives the delegated
             * VideoItemCallbacks.
             */
            override fun bindPlayback(container: WeakReference<Container>, info: PlaybackInfo?) {
                player.bindPlayback(container, info)
            }

            override fun onAttachToWindow() {
                view.onAttachToWindow()
            }

            override fun onDetachFromWindow() {
                view.onDetachFromWindow()
            }
        }

    /**
     * adapterPosition is RecyclerView.NO_POSITION (-1) while the holder has no adapter position.
     */
    private fun getViewHolderPosition(holder: V3ImageTextViewHolder) = holder.adapterPosition

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType10> {
        val videoVM = V3ImageTextVideoVM()
        val itemView = V3ImageTextItemView(parent.context, playerConfig = playerConfig, videoVM = videoVM)
        // The double-bang throws a NullPointerException if the item view has no view with
        // ViewIds.playerView.
        val playerHelper = VideoPlayerHelper(itemView.findViewById<PlayerView>(ViewIds.playerView)!!, videoVM)
        itemView.setToroImplementation(playerHelper)
        val viewHolder = V3ImageTextViewHolder(playerHelper, itemView)
        // The lambda is evaluated on each call, so the helper reads the holder's current position
        // rather than its position at creation.
        playerHelper.setPositionProvider { getViewHolderPosition(viewHolder) }
        return viewHolder
    }

}
