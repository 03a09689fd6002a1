/*
 * Recycler renderer that binds AccordionSnippetDataType14 items to an AeroBarDao view under the
 * given view type. createViewHolder builds a new AeroBarDao for each holder and passes the
 * interaction listener to it. rebindView lets the base class rebind first, then forwards each
 * SnippetPayload to that view for a partial update.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type14

import android.content.Context
import android.view.ViewGroup

import com.zomato.ui.atomiclib.data.interfaces.SnippetPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class AccordionSnippetViewRendererType14(type: Int = 1, interactionListener: AccordionSnippetInteractionListenerType14? = null) : BaseViewRenderer<AccordionSnippetDataType14>(AccordionSnippetDataType14::class.java, type) {
    private var interactionListener = interactionListener

    override fun createViewHolder(parent: ViewGroup): ViewHolder<AccordionSnippetDataType14> {
        val context: Context = parent.context
        val aeroBar = AeroBarDao(context, interactionListener = interactionListener)
        return ViewHolder<AccordionSnippetDataType14>(aeroBar, aeroBar)
    }

    override fun rebindView(
        item: AccordionSnippetDataType14,
        viewHolder: ViewHolder<AccordionSnippetDataType14>?,
        payloads: List<Any?>,
    ) {
        super.rebindView(item, viewHolder, payloads)
        // Payloads are handled in list order, and any that are not SnippetPayload are skipped. If
        // there is no holder or its itemView is not an AeroBarDao, nothing is forwarded.
        for (payload in payloads) {
            if (payload is SnippetPayload) {
                val itemView = viewHolder?.itemView
                if (itemView is AeroBarDao) {
                    itemView.handlePayload(payload)
                }
            }
        }
    }
}
