/*
 * Binds PillSnippetType1Data items in a recycler list to PillSnippetType1View and passes the
 * optional interaction listener to each view. A partial update that carries an UpdateStatePayload
 * makes the bound view refresh its own state in place.
 */
package com.zomato.ui.lib.organisms.snippets.pill

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data

class PillSnippetType1VR(
    private val interactionListener: PillSnippetType1View.InteractionListener?,
    position: Int = 3
) : BaseViewRenderer<PillSnippetType1Data>(
    PillSnippetType1Data::class.java,
    position
) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<PillSnippetType1Data> {
        val view =
            PillSnippetType1View(parent.context, interactionListener = interactionListener)

        return ViewHolder(view, view)
    }

    override fun rebindView(
        item: PillSnippetType1Data,
        holder: ViewHolder<PillSnippetType1Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)

        // The base rebind runs first. Then each UpdateStatePayload in the list calls updateState
        // once, so two of them refresh the view twice. Other payload types are ignored here.
        for (p in payloads) {
            if (p is UpdateStatePayload) {
                val view = holder?.itemView

                if (view is PillSnippetType1View) {
                    view.updateState()
                }
            }
        }
    }

    /**
     * This class holds no data. Only its type tells rebindView to refresh.
     */
    class UpdateStatePayload
}
