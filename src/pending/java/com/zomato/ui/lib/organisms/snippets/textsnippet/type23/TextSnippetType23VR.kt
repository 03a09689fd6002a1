/*
 * Builds the view for the type 23 radio snippet from the context alone. It takes no interaction
 * listener and adds no rebind logic beyond the base renderer.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type23

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class TextSnippetType23VR : BaseViewRenderer<TextSnippetType23Data>(TextSnippetType23Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextSnippetType23Data> {
        val textSnippetType23View = TextSnippetType23View(parent.context)
        return ViewHolder(textSnippetType23View, textSnippetType23View)
    }
}
