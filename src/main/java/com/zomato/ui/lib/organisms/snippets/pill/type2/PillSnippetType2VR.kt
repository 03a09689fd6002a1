/*
 * Creates the views for PillSnippetType2Data rows in a recycler list. Each view is a
 * PillSnippetType2View built with the optional interaction listener.
 */
package com.zomato.ui.lib.organisms.snippets.pill.type2

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class PillSnippetType2VR(
    private val interactionListener: PillSnippetType2View.InteractionListener? = null,
    position: Int = 1
) : BaseViewRenderer<PillSnippetType2Data>(PillSnippetType2Data::class.java, position) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<PillSnippetType2Data> {
        val view = PillSnippetType2View(parent.context, interactionListener = interactionListener)
        // The view is built in code and has no layout params of its own. Here it is given full
        // parent width and a height that wraps its content.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(view, view)
    }
}
