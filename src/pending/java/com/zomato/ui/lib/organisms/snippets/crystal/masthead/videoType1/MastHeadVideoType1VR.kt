/*
 * Renders video masthead items as full-width MastHeadVideoView instances; after the base rebind,
 * toggle and transition payloads update the view and mute payloads update the item's video data.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.rv.data.MuteVideoPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadItemView
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.TransitionImageData

class MastHeadVideoType1VR(
    private val config: MastHeadVideoView.Listener? = null
) : BaseViewRenderer<MastHeadVideoSnippetDataType1>(MastHeadVideoSnippetDataType1::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<MastHeadVideoSnippetDataType1> {
        val view = MastHeadVideoView(parent.context, config = config)
        // Match parent width, wrap content height.
        view.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(view, view)
    }

    override fun rebindView(
        item: MastHeadVideoSnippetDataType1,
        holder: ViewHolder<MastHeadVideoSnippetDataType1>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Typed as MastHeadItemView, so the two view updates go through that type; null when the
        // holder is null or the cast fails.
        val view: MastHeadItemView? = holder?.itemView as? MastHeadVideoView
        payloads.forEach { payload ->
            if (payload is ToggleButtonPayload) {
                view?.updateToggleButton(payload)
            }
            else if (payload is TransitionImageData) {
                view?.setTransitionImageData(payload)
            }
            else if (payload is MuteVideoPayload) {
                // Only the item's video data is changed, not the view; nothing happens when
                // videoData is null. For example, a payload with isSoundEnabled false stores false
                // there.
                item.videoData?.isSoundEnabled = payload.isSoundEnabled
            }
        }
    }
}
