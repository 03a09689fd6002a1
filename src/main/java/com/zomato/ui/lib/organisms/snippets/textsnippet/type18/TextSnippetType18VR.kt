/*
 * Renders TextSnippetType18Data rows by building a fresh TextSnippetType18View, from the parent's
 * context, for each new view holder.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type18

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class TextSnippetType18VR : BaseViewRenderer<TextSnippetType18Data>(TextSnippetType18Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextSnippetType18Data> {
        val textType18View = TextSnippetType18View(parent.context)
        // The single view instance fills both ViewHolder arguments.
        return ViewHolder(textType18View, textType18View)
    }
}
