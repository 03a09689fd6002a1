/*
 * Creates view holders for AccordionSnippetDataType10 list items. Each holder wraps a new
 * AccordionSnippetType10View built from the parent's context and this renderer's listener, and
 * that one view is both the bound view and the container.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetType10View

/**
 * Optional; null is passed on unchanged to each view this renderer creates.
 */
class AccordionSnippetType10VR(
    private val listener: AccordionSnippetType10View.Listener? = null
) : BaseViewRenderer<AccordionSnippetDataType10>(AccordionSnippetDataType10::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<AccordionSnippetDataType10> {
        return AccordionSnippetType10View(
            context = parent.context,
            listener = listener
        ).let {
            ViewHolder(
                viewToBind = it,
                mContainerView = it
            )
        }
    }
}
