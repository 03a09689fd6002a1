/*
 * Creates view holders for AccordionSnippetDataType13 list items. Each holder wraps a new
 * AccordionSnippetType13View made from the parent's context, and that view is both the bound view
 * and the container.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type13.AccordionSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.accordion.type13.AccordionSnippetType13View

class AccordionSnippetType13VR :
    BaseViewRenderer<AccordionSnippetDataType13>(AccordionSnippetDataType13::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<AccordionSnippetDataType13> {
        // Only the context is passed, so the view gets no listener.
        return AccordionSnippetType13View(parent.context).let {
            ViewHolder(
                viewToBind = it,
                mContainerView = it
            )
        }
    }
}
