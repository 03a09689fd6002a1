/*
 * Connects ZV3ImageTextSnippetDataType53 items to ZV3ImageTextView views in a recycler list. The
 * renderer is registered for that data class under a view type that defaults to 2, and each new
 * holder gets a fresh view carrying the renderer's listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ZV3ImageTextViewRendererType53(
    private val interactionListener: ZV3ImageTextView.InteractionListener? = null,
    type: Int = 2
) : BaseViewRenderer<ZV3ImageTextSnippetDataType53>(
    ZV3ImageTextSnippetDataType53::class.java,
    type
) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZV3ImageTextSnippetDataType53> {
        val view = ZV3ImageTextView(parent.context, interactionListener = interactionListener)
        return ViewHolder(view, view)
    }
}
