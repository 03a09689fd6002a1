/*
 * Builds list holders for TicketSnippetType2Data. Each holder wraps a new TicketSnippetType2View
 * made with the optional config and sized before it is returned.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2View

class ZTicketSnippetType2VR(
    private val config: TicketSnippetType2View.Config? = null,
    viewWidth: Int = 1
) : BaseViewRenderer<TicketSnippetType2Data>(TicketSnippetType2Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<TicketSnippetType2Data> {
        val view = TicketSnippetType2View(parent.context, config = config)
        // viewWidth refers to the base renderer's member, because the constructor parameter is not
        // a property; it is passed to ViewUtils.setDimens with the type 2 ticket dimen.
        ViewUtils.setDimens(view, dimen = DimenRes.ticketSnippetType2Dimen, width = viewWidth)
        return ViewHolder(view, view)
    }

}
