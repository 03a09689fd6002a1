/*
 * Builds TicketSnippetType9View holders for TicketSnippetType9Data rows. It passes a span count to
 * the base renderer and sizes each view from a spacing dimension and the base class's
 * getViewWidth.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.setLayoutParams
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.organisms.snippets.ticket.type9.TicketSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticket.type9.TicketSnippetType9View

class TicketSnippetType9VR: BaseViewRenderer<TicketSnippetType9Data> {

    /**
     * Only the primary constructor assigns this, and the other constructor delegates to it, so it
     * is always set. It is null when the renderer is built with no arguments.
     */
    private val interactionListener: TicketSnippetType9View.Interaction?

    constructor(
        interaction: TicketSnippetType9View.Interaction? = null,
        spanCount: Int = 1
    ) : super(TicketSnippetType9Data::class.java, spanCount) {
        interactionListener = interaction
    }

    /**
     * This delegates with a null listener, so spanCount takes its default of 1.
     */
    constructor(): this(null)

    override fun createViewHolder(parent: ViewGroup): ViewHolder<TicketSnippetType9Data> {
        val context = parent.context
        val itemView = TicketSnippetType9View(context, interaction = interactionListener)
        itemView.setLayoutParams(DimenRes.ticketSnippetType9Spacing, getViewWidth())
        return ViewHolder<TicketSnippetType9Data>(itemView, itemView)
    }
}
