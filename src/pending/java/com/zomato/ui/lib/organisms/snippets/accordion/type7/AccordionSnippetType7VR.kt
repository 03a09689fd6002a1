/*
 * Lets a recycler adapter build a type-7 accordion row for each new view holder. Each view it
 * creates shares the one listener given to this renderer.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type7

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class AccordionSnippetType7VR(
    private val interactionListener: AccordionSnippetType7View.InteractionListener? = null
) : BaseViewRenderer<AccordionSnippetDataType7>(AccordionSnippetDataType7::class.java) {

    /**
     * Makes a new view on every call and keeps no reference to it.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<AccordionSnippetDataType7> {
        val context = parent.context
        val view = AccordionSnippetType7View(context, interactionListener = interactionListener)
        // The row takes the parent's full width, and its height follows its content as the
        // accordion expands or collapses.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same view is passed for both ViewHolder arguments.
        return ViewHolder(view, view)
    }
}
