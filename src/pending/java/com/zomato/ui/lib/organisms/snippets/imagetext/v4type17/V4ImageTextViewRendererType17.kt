/*
 * Builds recycler view holders for V4ImageTextSnippetDataType17 items: each holder wraps a new
 * V4ImageTextSnippetViewType17 made from the parent's context and given the shared interaction
 * listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type17

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V4ImageTextViewRendererType17(
    private val interactionListener: V4ImageTextSnippetViewType17.InteractionListener? = null,
    viewType: Int = 1
) : BaseViewRenderer<V4ImageTextSnippetDataType17>(V4ImageTextSnippetDataType17::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V4ImageTextSnippetDataType17> {
        val v4ImageTextSnippetViewType17 = V4ImageTextSnippetViewType17(
            parent.context,
            interactionListener = interactionListener
        )
        // The same view instance fills both ViewHolder arguments.
        return ViewHolder(v4ImageTextSnippetViewType17, v4ImageTextSnippetViewType17)
    }
}
