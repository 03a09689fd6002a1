/*
 * Renders type15 accordion data as list rows: it builds an AccordionSnippetType15View for each
 * holder, passing the shared interaction listener, and on partial rebinds applies toggle payloads
 * to the existing view instead of rebuilding it.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type15

import android.view.ViewGroup

import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class AccordionSnippetType15VR(
    private val interactionListener: AccordionSnippetType15View.InteractionListener? = null
) : BaseViewRenderer<AccordionSnippetDataType15>(AccordionSnippetDataType15::class.java) {
    override fun rebindView(
        item: AccordionSnippetDataType15,
        holder: ViewHolder<AccordionSnippetDataType15>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Returns quietly when the holder is null or its item view is not the type15 view, so the
        // payloads are then skipped.
        val view = holder?.itemView as? AccordionSnippetType15View ?: return
        // Payloads apply in order, so with several toggle payloads the last one sets the final
        // state; other payload types are ignored.
        payloads.forEach { payload ->
            when (payload) {
                is ToggleButtonPayload -> {
                    view.updateToggle(payload.isSelected, payload.buttonData)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<AccordionSnippetDataType15> {
        val view = AccordionSnippetType15View(parent.context, interactionListener = interactionListener)
        // Full width and wrap-content height, so the row spans the list and grows to fit its
        // content.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view, view)
    }
}
