/*
 * Renders TextSnippetType19Data rows by building a TextSnippetType19View from the parent's context
 * for each new view holder.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type19

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class TextSnippetType19VR : BaseViewRenderer<TextSnippetType19Data>(TextSnippetType19Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextSnippetType19Data> {
        val textType19View = TextSnippetType19View(parent.context)
        // One view instance is passed as both ViewHolder arguments.
        return ViewHolder(textType19View, textType19View)
    }
}
