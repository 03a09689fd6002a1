/*
 * Builds view holders for AccordionSnippetDataType17 items and hands each new view the listener
 * given to this renderer.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type17

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class AccordionSnippetType17VR(
    private val actionListener: AccordionSnippetType17View.InteractionListener? = null
) : BaseViewRenderer<AccordionSnippetDataType17>(AccordionSnippetDataType17::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<AccordionSnippetDataType17> {
        // Every view this renderer creates shares that one listener instance, which is null when
        // none was passed.
        val view = AccordionSnippetType17View(parent.context, actionListener = actionListener)
        return ViewHolder(view, view)
    }
}
