package com.zomato.ui.lib.organisms.snippets.imagetext.v3type2

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V3ImageTextViewRendererType2(
    private val clickListener: V3ImageTextSnippetType2.Interaction? = null
) : BaseViewRenderer<V3ImageTextSnippetDataType2>(V3ImageTextSnippetDataType2::class.java, 1) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType2> {
        // The same snippet instance fills both ViewHolder arguments, and a null clickListener is
        // passed to it unchanged.
        val container = V3ImageTextSnippetType2(parent.context, clickListener = clickListener)
        return ViewHolder(container, container)
    }
}
