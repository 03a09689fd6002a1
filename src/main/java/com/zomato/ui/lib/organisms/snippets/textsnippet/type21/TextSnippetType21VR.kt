/*
 * Builds the list view for the type 21 snippet and wires the optional interaction listener into
 * it. On a partial rebind it first runs the base rebind, then pushes toggle-state payloads
 * straight into the existing view rather than rebuilding it.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type21

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class TextSnippetType21VR(private val interactionListener: TextSnippetType21InteractionListener? = null) :
    BaseViewRenderer<TextSnippetType21Data>(TextSnippetType21Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextSnippetType21Data> {
        val textSnippetType21View = TextSnippetType21View(
            parent.context,
            null,
            0,
            interactionListener
        )
        return ViewHolder(textSnippetType21View, textSnippetType21View)
    }

    override fun rebindView(
        item: TextSnippetType21Data,
        holder: ViewHolder<TextSnippetType21Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        val view = holder?.itemView

        // Returns without applying payloads when the holder is null or its item view is another
        // type.
        val textSnippetType21View = view as? TextSnippetType21View ?: return
        // Apply toggle updates delivered as partial-bind payloads
        for (payload in payloads) {
            // Other payload types are skipped here. When several toggle payloads arrive, they are
            // applied in list order, so the last state wins.
            if (payload is ToggleButtonPayload) {
                textSnippetType21View.updateToggle(payload.toggleState)
            }
        }
    }
}
