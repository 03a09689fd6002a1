/*
 * Builds the list view for the type 22 snippet, passing the renderer's optional listener into each
 * view. It overrides no rebind, so every bind and payload goes through the base renderer.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type22

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class TextSnippetType22VR(private val interactionListener: TextSnippetType22InteractionListener? = null) :
    BaseViewRenderer<TextSnippetType22Data>(TextSnippetType22Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextSnippetType22Data> {
        val textSnippetType22View = TextSnippetType22View(
            parent.context,
            null,
            0,
            interactionListener
        )
        return ViewHolder(textSnippetType22View, textSnippetType22View)
    }
}
