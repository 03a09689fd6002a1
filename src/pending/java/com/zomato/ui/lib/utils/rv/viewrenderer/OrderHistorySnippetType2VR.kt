/*
 * Renders OrderHistorySnippetType2Data rows as OrderHistorySnippetType2 views. Each view gets the
 * optional interaction and an optional list of extra renderers. On partial updates, the renderer
 * runs the base rebind and then applies every ToggleButtonPayload in the list to the view by
 * toggle id and value.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data

class OrderHistorySnippetType2VR(
    private val interaction: OrderHistorySnippetType2.OrderHistorySnippetType2Interaction? = null,
    private val extraRenderers: MutableList<in BindingViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>>? = null
) : BaseViewRenderer<OrderHistorySnippetType2Data>(
    OrderHistorySnippetType2Data::class.java
) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<OrderHistorySnippetType2Data> {
        val context = parent.context
        val view = OrderHistorySnippetType2(
            context = context,
            interaction = interaction,
            extraRenderers = extraRenderers
        )
        // The holder is built from the view alone, as in the Type1 order history renderer.
        return ViewHolder(view)
    }

    override fun rebindView(item: OrderHistorySnippetType2Data, holder: ViewHolder<OrderHistorySnippetType2Data>?, payloads: List<Any>) {
        // Toggles are applied after the base rebind. A null holder, or an item view of another
        // type, skips them all.
        super.rebindView(item, holder, payloads)
        (holder?.itemView as? OrderHistorySnippetType2)?.let { orderSnippetType2 ->
            payloads.forEach {
                // Non-toggle payloads are skipped. Toggles for different ids all apply, and for a
                // repeated id the later value is set last.
                if (it is ToggleButtonPayload) {
                    orderSnippetType2.updateToggle(it.toggleId, it.toggleValue)
                }
            }
        }
    }
}
