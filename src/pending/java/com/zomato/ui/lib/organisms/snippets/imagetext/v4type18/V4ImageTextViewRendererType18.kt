/*
 * Builds and rebinds recycler view holders for V4ImageTextSnippetDataType18 items, creating a
 * V4ImageTextSnippetViewType18 per holder with the shared interaction listener and passing
 * partial-update payloads to that view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type18

import android.view.ViewGroup

import com.zomato.ui.atomiclib.data.ItemPayload
import com.zomato.ui.atomiclib.data.interfaces.ExtraPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AttachAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRendererV2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

class V4ImageTextViewRendererType18(
    private val interactionListener: InteractionListener? = null,
    viewType: Int = 1
) : BaseViewRendererV2<V4ImageTextSnippetDataType18>(V4ImageTextSnippetDataType18::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): AttachAwareViewHolder<V4ImageTextSnippetDataType18> {
        val view =
            V4ImageTextSnippetViewType18(parent.context, interactionListener = interactionListener)
        return SnippetViewHolder(view, view, view)
    }

    override fun rebindView(
        item: V4ImageTextSnippetDataType18,
        holder: AttachAwareViewHolder<V4ImageTextSnippetDataType18>?,
        payloads: List<Any>,
    ) {
        super.rebindView(item, holder, payloads)
        // Runs after the base rebind. An ItemPayload or ExtraPayload hands its data to the view's
        // matching handler, other payload types are skipped, and an empty list leaves only the
        // base rebind. A null holder or a view of another class makes the as? cast yield null, so
        // no handler is called.
        for (payload in payloads) {
            when (payload) {
                is ItemPayload ->
                (holder?.itemView as? V4ImageTextSnippetViewType18)?.handleItemPayload(payload.data)

                is ExtraPayload ->
                (holder?.itemView as? V4ImageTextSnippetViewType18)?.handleExtraPayload(payload.data)
            }
        }
    }
}
