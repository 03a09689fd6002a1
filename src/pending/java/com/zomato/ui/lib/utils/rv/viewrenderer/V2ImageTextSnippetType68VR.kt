/*
 * Builds list rows for MuteableSnippetData from a V2ImageTextSnippetType68View that fills its
 * parent in both dimensions. The view is wrapped in a holder that passes window attach and detach
 * calls on to it. Every row shares the interaction given to this renderer, and the view is passed
 * as both holder arguments.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.interfaces.AttachDetachListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAttachmentListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.MuteableSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68View
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

class V2ImageTextSnippetType68VR(private val interaction: V2ImageTextSnippetType68View.V2ImageTextSnippetType68Interaction? = null) :
    BaseViewRenderer<MuteableSnippetData>(MuteableSnippetData::class.java) {
    /**
     * Forwards window attachment callbacks straight to the wrapped view and keeps no state of its
     * own.
     */
    class SnippetViewHolder(private val view: V2ImageTextSnippetType68View) : ViewHolder<MuteableSnippetData>(view, view), AttachDetachListener, WindowAttachmentListener {
        override fun onAttachToWindow() {
            view.onAttachToWindow()
        }
        override fun onDetachFromWindow() {
            view.onDetachFromWindow()
        }
    }

    /**
     * Each call builds a new ZPlayerViewContainer from the parent's context, so rows never share a
     * player container.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<MuteableSnippetData> = SnippetViewHolder(V2ImageTextSnippetType68View(parent.context, playerViewContainer = ZPlayerViewContainer(parent.context), interaction = interaction).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    })
}
