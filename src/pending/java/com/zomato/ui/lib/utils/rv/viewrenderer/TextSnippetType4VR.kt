/*
 * Supplies TextSnippetType4View holders for TextSnippetType4Data rows and hands each new view the
 * renderer's optional TextSnippetType4Interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Interaction
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4View

class TextSnippetType4VR(private val interactionListener: TextSnippetType4Interaction? = null) : BaseViewRenderer<TextSnippetType4Data>(TextSnippetType4Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextSnippetType4Data> {
        val view = TextSnippetType4View(parent.context, interaction = interactionListener)
        // The view fills both ViewHolder arguments, and a null listener is passed on unchanged.
        return ViewHolder(view, view)
    }
}
