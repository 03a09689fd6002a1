/*
 * Creates VideoSnippetView cells for VideoSnippetDataType7 and lets callers drive playback through
 * list-update payloads without a full rebind. The constructor's interaction and lifecycleOwner are
 * copied onto every new view. rebindView turns a payload into a play, pause or release call on the
 * bound view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.atomiclib.utils.ListUtils2.getOrNull
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetView
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetView.VideoSnippetInteraction

class VideoSnippetType7VR(
    private val interaction: VideoSnippetInteraction,
    private val lifecycleOwner: LifecycleOwner?
) : BaseViewRenderer<VideoSnippetDataType7>(VideoSnippetDataType7::class.java) {

    override fun rebindView(
        item: VideoSnippetDataType7,
        holder: ViewHolder<VideoSnippetDataType7>?,
        payloads: List<Any?>
    ) {
        super.rebindView(item, holder, payloads)
        // Only the first payload is read and later entries are ignored; when it is none of the
        // three sealed subclasses, no playback call follows the base rebind.
        val firstPayload = getOrNull(payloads, 0)
        // Matching uses is, so any fresh PlayVideo() instance works; a null holder, or a
        // dataConsumer that is not a VideoSnippetView, turns the call into a no-op.
        if (firstPayload is VideoSnippetVRPayload.PlayVideo) {
            (holder?.dataConsumer as? VideoSnippetView)?.play()
        } else if (firstPayload is VideoSnippetVRPayload.PauseVideo) {
            (holder?.dataConsumer as? VideoSnippetView)?.pause()
        } else if(firstPayload is VideoSnippetVRPayload.ReleasePlayer) {
            (holder?.dataConsumer as? VideoSnippetView)?.releasePlayer()
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<VideoSnippetDataType7> {
        return VideoSnippetView(parent.context).apply {
            interaction = this@VideoSnippetType7VR.interaction
            lifecycleOwner = this@VideoSnippetType7VR.lifecycleOwner
        }.let { ViewHolder(it, it) }
    }

    sealed class VideoSnippetVRPayload {
        class PlayVideo : VideoSnippetVRPayload()
        class PauseVideo : VideoSnippetVRPayload()
        class ReleasePlayer: VideoSnippetVRPayload()
    }
}
