/*
 * Builds the grid-cell view for TextSnippetType11Data rows. createViewHolder creates a
 * TextSnippetType11View with the parent's context and the optional interaction listener, sets its
 * grid layout params and wraps it in a ViewHolder. from passes the snippet data through unchanged
 * as the row item.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.setLayoutParamsForGrid
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11View

/**
 * The listener defaults to null, so a renderer built with no arguments still creates views, but
 * hands them no interaction target.
 */
class TextSnippetType11VR(
    private val interactionListener: TextSnippetType11View.Interaction? = null
) : BaseViewRenderer<TextSnippetType11Data>(TextSnippetType11Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextSnippetType11Data> {
        val itemView = TextSnippetType11View(
            context = parent.context,
            interaction = interactionListener
        )
        itemView.setLayoutParamsForGrid(1.0f, 1)
        return ViewHolder(itemView)
    }

    companion object {
        /** The row that this renderer shows for the snippet: the snippet's data itself. */
        fun from(data: TextSnippetType11Data): TextSnippetType11Data = data
    }
}
