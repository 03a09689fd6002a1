/*
 * Renders TipsSnippetDataType2 items with TipsSnippetView2 and supports partial rebinds. After the
 * base rebind, each UpdatePayload in the payload list is handed to the existing view, which
 * updates only its title and subtitle texts. This avoids a full bind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetView2

class TipsSnippetViewRendererType2(private val interactionHandler: TipsSnippetView2.TipsSnippetInteractionHandler? = null): BaseViewRenderer<TipsSnippetDataType2>(
    TipsSnippetDataType2::class.java
) {

    /**
     * Carries the replacement texts. Either may be null, and how a null is handled is up to
     * updateTitleSubtitle.
     */
    data class UpdatePayload(
        val rightTitleText: String?,
        val subtitleText: String?
    )

    override fun rebindView(
        item: TipsSnippetDataType2,
        holder: ViewHolder<TipsSnippetDataType2>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        /**
         * Payloads are applied in list order, and any other payload type is ignored. A null
         * holder, or a holder whose view is not a TipsSnippetView2, is skipped silently.
         */
        payloads.forEach { payload ->
            when (payload) {
                is UpdatePayload -> {
                    (holder?.itemView as? TipsSnippetView2)?.updateTitleSubtitle(payload)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<TipsSnippetDataType2> {
        val view = TipsSnippetView2(parent.context, interactionHandler = interactionHandler)
        return ViewHolder(view, view)
    }
}
