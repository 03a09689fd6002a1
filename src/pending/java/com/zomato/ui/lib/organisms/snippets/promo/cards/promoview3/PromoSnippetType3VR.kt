/*
 * Renders PromoSnippetDataType3 rows with PromoSnippetType3View and applies partial updates. On a
 * rebind, the base renderer runs first. Then each PromoSnippetType3Payload found in the payload
 * list is handed to the view.
 */
package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class PromoSnippetType3VR(
    private val interactionListener: PromoSnippetType3View.StepperListener? = null
) : BaseViewRenderer<PromoSnippetDataType3>(PromoSnippetDataType3::class.java) {
    override fun rebindView(
        item: PromoSnippetDataType3,
        holder: ViewHolder<PromoSnippetDataType3>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads of other types are skipped, and several matching payloads are applied in list
        // order.
        for (payload in payloads) {
            if (payload is PromoSnippetType3Payload) {
                (holder?.itemView as? PromoSnippetType3View)?.handlePayload(payload.data)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<PromoSnippetDataType3> {
        val view = PromoSnippetType3View(parent.context, interactionListener = interactionListener).apply {
            // Rows span the parent's width and wrap their content's height.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // One view object fills both holder constructor arguments.
        return ViewHolder(view, view)
    }
}
