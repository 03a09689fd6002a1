/*
 * Shows TicketSnippetType10Data in a recycler list. The renderer is created with a view type,
 * which is 1 by default, and builds a new TicketSnippetType10View from the parent's context for
 * each view holder it creates.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type10

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class TicketSnippetType10VR(
        type: Int = 1
) : BaseViewRenderer<TicketSnippetType10Data>(TicketSnippetType10Data::class.java, type) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<TicketSnippetType10Data> {
        val view = TicketSnippetType10View(parent.context)
        return ViewHolder(view, view)
    }
}
