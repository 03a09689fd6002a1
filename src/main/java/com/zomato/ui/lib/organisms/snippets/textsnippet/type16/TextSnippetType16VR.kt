/*
 * Builds view holders for TextSnippetType16Data rows by creating a TextSnippetType16 from the
 * parent's context and giving it the renderer's optional listener.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type16

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class TextSnippetType16VR(
    private val interaction: TextSnippetType16Listener? = null
) : BaseViewRenderer<TextSnippetType16Data>(TextSnippetType16Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextSnippetType16Data> =
        TextSnippetType16(parent.context, interaction = interaction).let {
            // The same view instance is passed as both ViewHolder arguments.
            ViewHolder(it, it)
        }
}
