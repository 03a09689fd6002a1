/*
 * Supplies view holders for TextSnippetType17Data by building a TextSnippetType17 with the
 * renderer's interaction and wrapping it in a ViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class TextSnippetType17VR(
    private val interaction: TextSnippetType17Interaction? = null,
) : BaseViewRenderer<TextSnippetType17Data>(TextSnippetType17Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextSnippetType17Data> {
        // The same snippet instance fills both ViewHolder arguments, and every holder from this
        // renderer shares one interaction.
        return TextSnippetType17(
            context = parent.context,
            interaction = interaction
        ).let { ViewHolder(it, it) }
    }
}
