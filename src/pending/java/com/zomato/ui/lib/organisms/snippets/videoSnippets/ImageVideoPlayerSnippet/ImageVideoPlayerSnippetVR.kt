/*
 * Binds ImageVideoPlayerSnippetData rows in a recycler list. createViewHolder builds an
 * ImageVideoPlayerSnippetView, and rebindView forwards partial-update payloads to it. Each payload
 * reaches the view only through an interface the view may implement, so a view without that
 * interface ignores the payload.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet

import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.zomato.ui.atomiclib.utils.rv.data.LifecycleEventHandler
import com.zomato.ui.atomiclib.utils.rv.data.MuteVideoPayload
import com.zomato.ui.atomiclib.utils.rv.data.ViewPayload
import com.zomato.ui.atomiclib.utils.rv.data.ViewPayloadHandler
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.video.VideoSoundStateHandler

/**
 * aeroBarDao is only handed on to each new view; viewType defaults to 1.
 */
class ImageVideoPlayerSnippetVR(
    private val aeroBarDao: AeroBarDao? = null,
    viewType: Int = 1
) : BaseViewRenderer<ImageVideoPlayerSnippetData>(ImageVideoPlayerSnippetData::class.java, viewType) {

    override fun rebindView(item: ImageVideoPlayerSnippetData, holder: ViewHolder<ImageVideoPlayerSnippetData>?, payloads: List<Any?>) {
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            // Each payload is matched by type. A Lifecycle.State of RESUMED becomes ON_RESUME, and
            // any other state, such as STARTED, becomes ON_PAUSE. Payloads of other types are
            // skipped.
            if (payload is ViewPayload) {
                (holder?.itemView as? ViewPayloadHandler)?.handleViewPayload(payload)
            } else if (payload is Lifecycle.State) {
                // pause/resume
                (holder?.itemView as? LifecycleEventHandler)?.handleLifecycleEvent(
                    if (payload == Lifecycle.State.RESUMED) Lifecycle.Event.ON_RESUME else Lifecycle.Event.ON_PAUSE
                )
            } else if (payload is MuteVideoPayload) {
                (holder?.itemView as? VideoSoundStateHandler)?.setSoundState(payload.soundState)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ImageVideoPlayerSnippetData> {
        val view = ImageVideoPlayerSnippetView(parent.context, aeroBarDao = aeroBarDao)
        // The same view is passed as both ViewHolder arguments.
        return ViewHolder(view, view)
    }
}
