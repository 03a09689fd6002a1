/*
 * Lets a recycler list show ZTicketSnippetType7Data items: the base renderer is tied to that data
 * class and a view type (default 1), and each new holder wraps a ZTicketSnippetType7View built
 * with the optional config.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type7

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ZTicketSnippetType7ViewRenderer(
    private val config: ZTicketSnippetType7ViewConfig? = null,
    viewType: Int = 1
) : BaseViewRenderer<ZTicketSnippetType7Data>(
    ZTicketSnippetType7Data::class.java,
    viewType
) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZTicketSnippetType7Data> {
        val view = ZTicketSnippetType7View(parent.context, config = config)
        return ViewHolder(view, view)
    }
}
