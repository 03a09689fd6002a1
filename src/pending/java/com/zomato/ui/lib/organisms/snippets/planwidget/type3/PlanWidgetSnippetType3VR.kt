/*
 * Renderer that builds a PlanWidgetSnippetType3View for PlanWidgetSnippetDataType3 items. It
 * passes its optional interaction listener to every view it creates and gives that same view as
 * both ViewHolder arguments. viewType defaults to 1.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type3

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.setXmargins
import com.zomato.ui.lib.DimenRes

class PlanWidgetSnippetType3VR(
    private val interactionListener: PlanWidgetSnippetType3View.InteractionListener? = null,
    viewType: Int = 1
) : BaseViewRenderer<PlanWidgetSnippetDataType3>(PlanWidgetSnippetDataType3::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<PlanWidgetSnippetDataType3> {
        val planWidgetSnippetType3View = PlanWidgetSnippetType3View(
            context = parent.context,
            interactionListener = interactionListener
        )
        // Horizontal margins come from DimenRes.sideMargin together with viewWidth and are set
        // before the holder is built.
        planWidgetSnippetType3View.setXmargins(DimenRes.sideMargin, viewWidth)
        return ViewHolder(planWidgetSnippetType3View, planWidgetSnippetType3View)
    }
}
