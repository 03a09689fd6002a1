/*
 * Creates recycler view holders for type-59 image-text snippet data, each backed by a new
 * V3ImageTextSnippetView that receives the optional listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type59

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ZV3ImageTextSnippetViewRendererType59(
    private val listener: V3ImageTextSnippetType59Listener? = null,
) : BaseViewRenderer<V3ImageTextSnippetDataType59>(V3ImageTextSnippetDataType59::class.java) {
    /**
     * Unlike the type-58 renderer, no width is set on the view here.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType59> {
        val itemView = V3ImageTextSnippetView(parent.context, listener = listener)
        return ViewHolder(itemView, itemView)
    }
}
