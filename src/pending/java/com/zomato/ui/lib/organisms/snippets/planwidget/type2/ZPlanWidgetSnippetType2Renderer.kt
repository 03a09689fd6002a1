/*
 * Supplies the view holder for the whole plan widget snippet by building a
 * PlanWidgetSnippetType2View in the parent's context and passing it the optional interaction
 * listener.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ZPlanWidgetSnippetType2Renderer(private val interactionListener: PlanWidgetSnippetType2View.InteractionListener? = null) :
    BaseViewRenderer<PlanWidgetSnippetType2Data>(
        PlanWidgetSnippetType2Data::class.java, 1
    ) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<PlanWidgetSnippetType2Data> {
        val v = PlanWidgetSnippetType2View(
            parent.context,
            interactionListener = interactionListener
        )
        // The same view is given as both constructor arguments.
        return ViewHolder(v, v)
    }
}
