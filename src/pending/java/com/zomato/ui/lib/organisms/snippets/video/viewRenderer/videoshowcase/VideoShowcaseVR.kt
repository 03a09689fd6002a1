/*
 * Renders ZVideoShowcaseSnippetData rows and defines the callbacks a host can implement for
 * showcase clicks and finished videos. createViewHolder either takes a holder from ViewHolderPool
 * and re-attaches this renderer's listener, or inflates the layout and builds a
 * VideoShowcaseViewModel, a VideoPlayerHelper and a VideoShowcaseViewHolder over the selective
 * controls. rebindView then forwards lifecycle events sent as payloads to that holder.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.ItemViewHolder
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSingleViewRenderer
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlayerHelper
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType1
import java.lang.ref.WeakReference

class VideoShowcaseVR(
    private var interaction: VideoPlaybackInteraction? = null,
    private val shouldReuse: Boolean? = false
) : BaseSingleViewRenderer<ZVideoShowcaseSnippetData, ItemViewHolder<ZVideoShowcaseSnippetData, ItemViewModel<ZVideoShowcaseSnippetData>>>(
    ZVideoShowcaseSnippetData::class.java
) {

    /**
     * Every method has an empty default body, so implementers override only the callbacks they
     * need.
     */
    interface VideoCompletedListener {
        fun onVideoCompleted(videoId: String?, url: String?) {}
    }

    interface VideoPlaybackInteraction : VideoCompletedListener {
        fun onVideoShowcaseButtonClicked(actionItemData: ActionItemData?, data: ZVideoShowcaseSnippetData?) {}

        fun trackVideoShowcaseClicked(trackingData: List<TrackingData>?, adapterPosition: Long) {}
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<ZVideoShowcaseSnippetData, ItemViewModel<ZVideoShowcaseSnippetData>> {
        // Since VideoPlaybackInteraction extends VideoCompletedListener, the check passes for any
        // non-null interaction; the listener is null only when interaction is null.
        val listener = interaction?.takeIf { it is VideoCompletedListener }?.let { WeakReference(it) }
        // A null shouldReuse is treated like false, so a holder is pooled only when reuse is
        // explicitly true.
        val viewHolder = if (shouldReuse == true) {
            // return reused viewHolder
            ViewHolderPool.obtain()
        } else null

        // A pooled holder may come from another renderer, so both its view model and the holder
        // are pointed at this renderer's listener and interaction.
        viewHolder?.let {
            it.viewModel?.setInteraction(listener)
            it.setInteraction(WeakReference(interaction))
        } ?: run {
            val itemView = LayoutInflater.from(parent.context).inflate(LayoutIds.videoShowcaseLayout, parent, false)
            val controls = itemView.findViewById<ZVideoSelectiveControlsType1>(ViewIds.videoSelectiveControls)
            val viewModel = VideoShowcaseViewModel(
                controls.findViewById(ViewIds.leftIcon),
                controls.findViewById(ViewIds.centerIcon),
                controls.findViewById(ViewIds.extraIcon),
                reference = listener
            )
            val playerHelper = VideoPlayerHelper(
                videoView = controls.findViewById(ViewIds.playerView),
                viewModel = viewModel,
                false,
                false
            )
            // The controls receive the same view model that the player helper drives.
            controls.setupVideoVMInteraction(viewModel)

            return VideoShowcaseViewHolder(
                itemView = itemView,
                viewModel = viewModel,
                playerHelper = playerHelper,
                interaction = WeakReference(interaction)
            ).apply {
                // The position is read at each call, so it stays current after the row moves.
                playerHelper.setPositionProvider { this@apply.adapterPosition }
            }
        }
        return viewHolder
    }

    /**
     * The item itself serves as the Trackable.
     */
    override fun getTrackingDataProvider(item: ZVideoShowcaseSnippetData): Trackable = item

    /**
     * Returns the top of the clicked view's hierarchy, or null for a null view.
     */
    override fun getClickView(view: View?) = view?.rootView

    override fun rebindView(
        item: ZVideoShowcaseSnippetData,
        holder: ItemViewHolder<ZVideoShowcaseSnippetData, ItemViewModel<ZVideoShowcaseSnippetData>>?,
        payloads: List<Any>
    ) {
        // Base handling runs first; then Lifecycle.Event payloads go to the showcase holder, while
        // other payloads and other holder types are ignored.
        super.rebindView(item, holder, payloads)
        for (payload in payloads) when (payload) {
            is Lifecycle.Event -> (holder as? VideoShowcaseViewHolder)?.run {
                onLifecycleEvent(payload)
            }
        }
    }
}
