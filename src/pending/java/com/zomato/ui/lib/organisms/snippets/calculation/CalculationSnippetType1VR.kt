/*
 * Registers ZCalculationsSnippetDataType1 items with the recycler framework under the given view
 * type, which defaults to 1. For each new holder it builds a fresh CalculationSnippetType1 view
 * from the parent's context, wired to the optional listener.
 */
package com.zomato.ui.lib.organisms.snippets.calculation

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class CalculationSnippetType1VR(
    private val listener: CalculationSnippetType1.Listener? = null,
    viewType: Int = 1
) :
    BaseViewRenderer<ZCalculationsSnippetDataType1>(
        ZCalculationsSnippetDataType1::class.java,
        viewType
    ) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZCalculationsSnippetDataType1> {
        val itemView = CalculationSnippetType1(parent.context, listener = listener)
        return ViewHolder(itemView, itemView)
    }
}
