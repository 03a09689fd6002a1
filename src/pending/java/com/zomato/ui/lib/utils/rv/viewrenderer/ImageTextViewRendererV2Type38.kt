/*
 * Renders V2ImageTextSnippetViewType38 rows for V2ImageTextSnippetDataType38 data at full width
 * and handles selection as a partial update. rebindView reads each SelectionPayload, writes the
 * result onto the data item and calls select or deselect on the view, which keeps the item's
 * selected flag in step with what is shown.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetViewType38
import com.zomato.ui.atomiclib.utils.SelectionPayload

class ImageTextViewRendererV2Type38(
    private val interaction: V2ImageTextSnippetViewType38.Interaction? = null,
    spanCount: Int = 1
) : BaseViewRenderer<V2ImageTextSnippetDataType38>(V2ImageTextSnippetDataType38::class.java, spanCount) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType38> {
        val v2ImageTextSnippetViewType38 =
            V2ImageTextSnippetViewType38(context = parent.context, interaction = interaction)
        // set layout param as full width
        v2ImageTextSnippetViewType38.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, // width
            LinearLayout.LayoutParams.WRAP_CONTENT // Height
        )
        return ViewHolder(v2ImageTextSnippetViewType38, v2ImageTextSnippetViewType38)
    }

    override fun rebindView(
        item: V2ImageTextSnippetDataType38,
        holder: ViewHolder<V2ImageTextSnippetDataType38>?,
        payloads: List<Any?>
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads are handled in order, so when several SelectionPayloads arrive in one call the
        // last one decides the final state.
        payloads.forEach { payload ->
            when (payload) {
                is SelectionPayload -> {
                    // Only an explicit true selects. A payload whose selected is false or null
                    // takes the else branch, so null also clears the item flag and deselects the
                    // view.
                    if (payload.selected == true) {
                        // The data item is written even when the holder is null or holds another
                        // view, because the safe cast only skips the view call.
                        item.selected = true
                        (holder?.itemView as? V2ImageTextSnippetViewType38)?.select()
                    } else {
                        item.selected = false
                        (holder?.itemView as? V2ImageTextSnippetViewType38)?.deselect()
                    }
                }
            }
        }
    }
}
