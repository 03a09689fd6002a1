package com.zomato.ui.lib.organisms.snippets.textsnippet.type5

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.setLayoutParamsForGrid

/** Renders TextSnippetType5Data rows as their gap. */
class TextSnippetType5VR : BaseViewRenderer<TextSnippetType5Data>(TextSnippetType5Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextSnippetType5Data> {
        val itemView = TextSnippetType5View(parent.context)
        itemView.setLayoutParamsForGrid(1.0f, 1)
        return ViewHolder(itemView)
    }

    companion object {
        /** The row that this renderer shows for the snippet: the snippet's data itself. */
        fun from(data: TextSnippetType5Data): TextSnippetType5Data = data
    }
}
