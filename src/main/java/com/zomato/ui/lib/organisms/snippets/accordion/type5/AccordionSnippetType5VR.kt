/*
 * Binds AccordionSnippetDataType5 items to views for the recycler framework. BaseViewRenderer is
 * given the data class and viewWidth, and each createViewHolder call builds a fresh
 * AccordionSnippetType5View, sizes it and wraps it in a ViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type5

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.setSnippetWidth
import com.zomato.ui.lib.R

class AccordionSnippetType5VR(
    private val listener: AccordionSnippetType5View.Listener? = null,
    viewWidth: Int = 1
) : BaseViewRenderer<AccordionSnippetDataType5>(AccordionSnippetDataType5::class.java, viewWidth) {
    /**
     * The one listener given to this renderer, possibly null, is handed to every view it creates,
     * so all holders report to the same listener.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<AccordionSnippetDataType5> {
        val accordionSnippetView = AccordionSnippetType5View(parent.context, listener = listener)
        // viewWidth here is the base renderer's property, which the constructor's viewWidth sets
        accordionSnippetView.setSnippetWidth(R.dimen.accordion_snippet_type5_width, viewWidth)
        return ViewHolder(accordionSnippetView)
    }
}
