/*
 * Builds list holders for TicketSnippetType1Data. Each holder wraps a new TicketSnippetType1View
 * made with the optional config and sized before it is returned.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1View

class ZTicketSnippetType1VR(
    private val config: TicketSnippetType1View.Config? = null,
    viewWidth: Int = 1
) : BaseViewRenderer<TicketSnippetType1Data>(TicketSnippetType1Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<TicketSnippetType1Data> {
        val view = TicketSnippetType1View(parent.context, config = config)
        // viewWidth here is the base renderer's member, since the constructor parameter is not
        // declared as a property; it goes to ViewUtils.setDimens along with the ticket dimen
        // resource.
        ViewUtils.setDimens(view, dimen = DimenRes.ticketSnippetType1Dimen, width = viewWidth)
        return ViewHolder(view, view)
    }

}
