/*
 * Builds TextSnippetType6View cells for ZTextSnippetType6Data rows. Each view receives the
 * parent's context and the optional interaction listener, gets grid layout params, and is wrapped
 * in a single-argument ViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.setLayoutParamsForGrid
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType6View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data

class TextSnippetType6VR(
    private val interactionListener: TextSnippetType6View.Interaction? = null
) : BaseViewRenderer<ZTextSnippetType6Data>(ZTextSnippetType6Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZTextSnippetType6Data> {
        val itemView = TextSnippetType6View(
            context = parent.context,
            interaction = interactionListener
        )
        // Layout params are set before wrapping, so the holder receives a view already set up for
        // the grid.
        itemView.setLayoutParamsForGrid(1.0f, 1)
        return ViewHolder(itemView)
    }
}
