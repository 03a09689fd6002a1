/*
 * Renders ZTipsSnippetDataType1 rows with a BindingViewRenderer whose holder is the
 * TipsSnippetView itself. createViewHolder inflates the tips layout into that view, bindView
 * pushes the whole item through setData after the base bind, and rebindView applies shimmer
 * payloads as partial updates.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetView
import com.zomato.ui.lib.organisms.snippets.tips.ZTipsSnippetDataType1

class TipsSnippetViewRendererType1(
    private val interactionListener: TipsSnippetView.Interaction? = null
) : BindingViewRenderer<ZTipsSnippetDataType1, TipsSnippetView>(
    ZTipsSnippetDataType1::class.java
) {

    override fun bindView(item: ZTipsSnippetDataType1, itemView: TipsSnippetView?) {
        super.bindView(item, itemView)
        itemView?.setData(item)
    }

    override fun createViewHolder(parent: ViewGroup): TipsSnippetView {
        // The layout is inflated against the parent so it gets matching layout params, but it is
        // not attached (false), which leaves attachment to the RecyclerView.
        return TipsSnippetView(LayoutInflater.from(parent.context).inflate(
            LayoutIds.tipsSnippetType1Layout,
            parent,
            false),
            interactionListener)
    }

    override fun rebindView(
        item: ZTipsSnippetDataType1,
        holder: TipsSnippetView?,
        payloads: List<Any?>
    ) {
        super.rebindView(item, holder, payloads)
        // Only ShimmerPayload entries act, and each one calls updateShimmer with its two flags.
        // Other payloads fall through, and a null holder skips the call.
        payloads.forEach { payload ->
            when (payload) {
                is ZTipsSnippetDataType1.ShimmerPayload -> {
                    holder?.updateShimmer(payload.startShimmer2, payload.shimmerOnPills)
                }
            }
        }

    }
}
