/*
 * Creates view holders for AccordionSnippetDataType11 list items. Each holder wraps a new
 * AccordionSnippetType11View made from the parent's context, and that view is both the bound view
 * and the container.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type11.AccordionSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.accordion.type11.AccordionSnippetType11View

class AccordionSnippetType11VR : BaseViewRenderer<AccordionSnippetDataType11>(AccordionSnippetDataType11::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<AccordionSnippetDataType11> {
        // No listener reaches the view; it gets only the context.
        return AccordionSnippetType11View(parent.context).let {
            ViewHolder(
                viewToBind = it,
                mContainerView = it
            )
        }
    }
}
