/*
 * Renders TextSnippetType20Data rows by building a TextSnippetType20View for each view holder and
 * handing it the optional listener given to this renderer.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type20

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class TextSnippetType20VR(private val listener: TextSnippetType20Listener? = null) : BaseViewRenderer<TextSnippetType20Data>(TextSnippetType20Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextSnippetType20Data> {
        // Every view made by this renderer gets the same listener instance, and a null listener is
        // passed on unchanged.
        val textType20View = TextSnippetType20View(parent.context, listener = listener)
        return ViewHolder(textType20View, textType20View)
    }
}
