/*
 * Renders TextSnippetType7Data rows as grid-sized TextSnippetType7View cells and handles partial
 * rebinds. The base rebind runs first, then each StepperData payload goes straight to the view's
 * stepper. from passes the snippet data through unchanged.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.setLayoutParamsForGrid
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7View

class TextSnippetType7VR(
    private val interactionListener: TextSnippetType7View.Interaction? = null
) : BaseViewRenderer<TextSnippetType7Data>(TextSnippetType7Data::class.java) {

    override fun rebindView(
        item: TextSnippetType7Data,
        holder: ViewHolder<TextSnippetType7Data>?,
        payloads: List<Any?>
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads are handled in list order, so for [StepperData, other] updateStepper runs once
        // and the other entry is ignored. If the holder is null or its itemView is not a
        // TextSnippetType7View, the labeled return leaves rebindView itself at the first payload,
        // because forEach is inline, so no payload is handled.
        payloads.forEach { payload ->
            val itemView = (holder?.itemView as? TextSnippetType7View) ?: return@rebindView
            when(payload) {
                is StepperData -> {
                    itemView.updateStepper(payload)
                }
                else -> Unit
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextSnippetType7Data> {
        val itemView = TextSnippetType7View(
            context = parent.context,
            interaction = interactionListener
        )
        itemView.setLayoutParamsForGrid(1.0f, 1)
        return ViewHolder(itemView)
    }

    companion object {
        /** The row that this renderer shows for the snippet: the snippet's data itself. */
        fun from(data: TextSnippetType7Data): TextSnippetType7Data = data
    }
}
