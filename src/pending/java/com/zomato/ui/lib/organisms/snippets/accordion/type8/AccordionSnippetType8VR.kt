/*
 * Lets a recycler adapter build a type-8 accordion row for each new view holder. The view gets the
 * listener passed to this renderer.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class AccordionSnippetType8VR(
    private val interactionListener: AccordionSnippetType8View.InteractionListener? = null,
    mode: Int = 1
) : BaseViewRenderer<AccordionSnippetDataType8>(AccordionSnippetDataType8::class.java) {

    /**
     * The new view is passed as both ViewHolder arguments, and no layout params are set here.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<AccordionSnippetDataType8> {
        val context = parent.context
        val view = AccordionSnippetType8View(context, interactionListener = interactionListener)
        return ViewHolder(view, view)
    }
}
