/*
 * Creates view holders for AccordionSnippetDataType12 list items. Each holder wraps a new
 * AccordionSnippetType12View built from the parent's context and this renderer's optional
 * listener, and that view is both the bound view and the container.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetType12View

class AccordionSnippetType12VR(
    private val listener: AccordionSnippetType12View.Listener? = null
) : BaseViewRenderer<AccordionSnippetDataType12>(AccordionSnippetDataType12::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<AccordionSnippetDataType12> {
        // A null listener, which is the default, is handed on unchanged.
        return AccordionSnippetType12View(parent.context, listener = listener).let {
            ViewHolder(
                viewToBind = it,
                mContainerView = it
            )
        }
    }
}
