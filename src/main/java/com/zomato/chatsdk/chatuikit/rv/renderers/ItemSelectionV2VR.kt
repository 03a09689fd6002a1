/*
 * Shows each ActionData row as an ItemSelectionV2Snippet built in code and sharing one optional
 * interaction. Full binding is left to the base renderer, and rebindView changes only the selected
 * index when a SelectionChanged payload arrives.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.data.ActionData
import com.zomato.chatsdk.chatuikit.snippets.ItemSelectionV2Snippet
import com.zomato.chatsdk.chatuikit.snippets.ItemSelectionV2Snippet.ItemSelectionV2Interaction
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ItemSelectionV2VR(
    private val interaction: ItemSelectionV2Interaction? = null
) : BaseViewRenderer<ActionData>(ActionData::class.java) {

    // Partial-update payloads handled in rebindView
    sealed class ItemSelectionPayload {
        class SelectionChanged(val index: Int) : ItemSelectionPayload()
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ActionData> {
        val view = ItemSelectionV2Snippet(parent.context, interaction)
        return ViewHolder(view, view)
    }

    override fun rebindView(
        item: ActionData,
        viewHolder: ViewHolder<ActionData>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, viewHolder, payloads)
        // Payloads apply in list order, so [SelectionChanged(2), SelectionChanged(0)] calls
        // updateSelectedIndex with 2 and then with 0. Other payload types do nothing, and so does
        // a payload that meets a null holder or an itemView that is not an ItemSelectionV2Snippet.
        payloads.forEach {
            when (it) {
                is ItemSelectionPayload.SelectionChanged -> {
                    (viewHolder?.itemView as? ItemSelectionV2Snippet)?.updateSelectedIndex(
                        selectedIndex = it.index
                    )
                }
            }
        }
    }
}
