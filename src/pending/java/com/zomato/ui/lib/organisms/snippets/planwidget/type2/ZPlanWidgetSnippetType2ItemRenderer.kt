/*
 * Creates and binds the list rows for individual plan items, handing the optional factory to each
 * view holder it builds.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.lib.LayoutIds

class ZPlanWidgetSnippetType2ItemRenderer(
    private val holderFactory: PlanWidgetSnippetType2ItemViewHolder.Factory? = null
) : BindingViewRenderer<PlanWidgetSnippetType2ItemData, PlanWidgetSnippetType2ItemViewHolder>(
    PlanWidgetSnippetType2ItemData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): PlanWidgetSnippetType2ItemViewHolder {
        // Inflated with attachToRoot false, then given fresh layout params that force full width
        // and content height, whatever the layout root declares.
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.layout_plan_widget_snippet_type2_item, parent, false)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return PlanWidgetSnippetType2ItemViewHolder(view, holderFactory)
    }

    override fun bindView(
        item: PlanWidgetSnippetType2ItemData,
        viewHolder: PlanWidgetSnippetType2ItemViewHolder?
    ) {
        super.bindView(item, viewHolder)
        viewHolder?.bindItem(item)
    }

    override fun rebindView(
        item: PlanWidgetSnippetType2ItemData,
        holder: PlanWidgetSnippetType2ItemViewHolder?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Only PlanWidgetSnippetType2ItemPayload entries are handled here, each passing its value
        // to updateSelection; if several arrive they are applied in list order, so the last one
        // sets the final state, and nothing happens when the holder is null.
        payloads.forEach {
            if (it is PlanWidgetSnippetType2ItemPayload && holder != null) {
                holder.updateSelection(it.value)
            }
        }
    }
}
