/*
 * Supplies TicketSnippetType4View holders for TicketSnippetType4Data rows. The renderer takes no
 * listener, so each view is built from the parent's context alone.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.ticket.type4.TicketSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.ticket.type4.TicketSnippetType4View

class TicketSnippetType4VR: BaseViewRenderer<TicketSnippetType4Data>(TicketSnippetType4Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<TicketSnippetType4Data> {
        val view = TicketSnippetType4View(parent.context)
        // The view fills both ViewHolder arguments and is returned without layout params.
        return ViewHolder(view, view)
    }
}
