/*
 * Tells the recycler list how to build a view holder for AccordionSnippetDataType16 items.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type16

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class AccordionSnippetType16VR() :
    BaseViewRenderer<AccordionSnippetDataType16>(AccordionSnippetDataType16::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<AccordionSnippetDataType16> {
        // The view is built from the parent's context, and the same instance fills both ViewHolder
        // arguments.
        val view = AccordionSnippetType16View(parent.context)
        return ViewHolder(view, view)
    }
}
