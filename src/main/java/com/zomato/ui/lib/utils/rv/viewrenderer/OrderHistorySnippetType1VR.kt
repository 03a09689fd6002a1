/*
 * Renders OrderHistorySnippetType1Data rows as OrderHistorySnippetType1 views and gives each
 * created view the optional interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1Data

class OrderHistorySnippetType1VR(
    private val interaction: OrderHistorySnippetType1.OrderHistorySnippetType1Interaction? = null
) : BaseViewRenderer<OrderHistorySnippetType1Data>(OrderHistorySnippetType1Data::class.java) {

    /**
     * There is no rebindView override, so payload updates for these rows are handled by
     * BaseViewRenderer alone.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<OrderHistorySnippetType1Data> {
        val context = parent.context
        val view = OrderHistorySnippetType1(
            context,
            interaction = interaction
        )
        // Only the view is passed to ViewHolder here, while most other renderers in this package
        // pass it twice.
        return ViewHolder(view)
    }

    companion object {
        /** The row that this renderer shows for the snippet: the snippet's data itself. */
        fun from(data: OrderHistorySnippetType1Data): OrderHistorySnippetType1Data = data
    }
}
