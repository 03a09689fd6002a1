/*
 * Creates TextSnippetType9View grid cells for TextSnippetType9Data rows. Each view gets the
 * parent's context and the optional interaction listener, has grid layout params set, and is
 * wrapped in a single-argument ViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.setLayoutParamsForGrid
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9View

class TextSnippetType9VR(
    private val interactionListener: TextSnippetType9View.Interaction? = null
) : BaseViewRenderer<TextSnippetType9Data>(TextSnippetType9Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextSnippetType9Data> {
        val itemView = TextSnippetType9View(
            context = parent.context,
            interaction = interactionListener
        )
        // Grid layout params are applied once here, at creation, and this class changes them for
        // no item.
        itemView.setLayoutParamsForGrid(1.0f, 1)
        return ViewHolder(itemView)
    }

    companion object {
        /** The row that this renderer shows for the snippet: the snippet's data itself. */
        fun from(data: TextSnippetType9Data): TextSnippetType9Data = data
    }
}
