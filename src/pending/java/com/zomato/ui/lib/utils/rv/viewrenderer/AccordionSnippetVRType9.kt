/*
 * Creates view holders for AccordionSnippetDataType9 list items. Each holder wraps a new
 * AccordionSnippetType9View made from the parent's context, using the single-argument ViewHolder
 * constructor.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type9.AccordionSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.accordion.type9.AccordionSnippetType9View

/**
 * viewType defaults to 1 and is passed to the base renderer unchanged.
 */
class AccordionSnippetVRType9(viewType: Int = 1) :
    BaseViewRenderer<AccordionSnippetDataType9>(
        itemDataClass = AccordionSnippetDataType9::class.java,
        viewType = viewType
    ) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<AccordionSnippetDataType9> {
        return ViewHolder(AccordionSnippetType9View(parent.context))
    }
}
