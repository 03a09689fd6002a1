/*
 * Creates view holders for ZAccordionSnippetDataType3 list items. Each holder wraps a new
 * AccordionSnippetType3View made from the parent's context and this renderer's optional listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type3.AccordionSnippetType3View
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3

class AccordionSnippetVRType3(
    private val listener: AccordionSnippetType3View.Listener? = null
) :
    BaseViewRenderer<ZAccordionSnippetDataType3>(
        ZAccordionSnippetDataType3::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZAccordionSnippetDataType3> {
        // Uses the single-argument ViewHolder constructor, so no separate container view is named
        // here.
        return ViewHolder(AccordionSnippetType3View(context = parent.context, listener = listener))
    }
}
