/*
 * Supplies TextSnippetView holders for TextSnippetType3Data rows and passes each new view the
 * renderer's optional TextSnippetInteraction, which may be null.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetView
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

class TextSnippetType3VR(
    private val interactionListener: TextSnippetInteraction? = null,
) : BaseViewRenderer<TextSnippetType3Data>(TextSnippetType3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup) : ViewHolder<TextSnippetType3Data> {
        val view = TextSnippetView(parent.context, interactionListener = interactionListener)
        // The same view object fills both ViewHolder arguments, and no layout params are set on it
        // before it is returned.
        return ViewHolder(view, view)
    }
}
