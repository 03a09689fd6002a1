/*
 * Renders ZHorizontalListActionView cells for ZHorizontalListActionData with a fixed span count of
 * 2, and narrows the clickable region to one child view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView.ZHorizontalListActionInteraction

class ZHorizontalListActionRenderer(
    private val interaction: ZHorizontalListActionInteraction? = null,
) : BaseViewRenderer<ZHorizontalListActionData>(ZHorizontalListActionData::class.java, 2) {
    /**
     * Overrides the base renderer's click view with the child whose id is ViewIds.clickArea; the
     * result is null when the view is null or has no such child.
     */
    override fun getClickView(view: View?): View? = view?.findViewById(ViewIds.clickArea)
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZHorizontalListActionData> {
        return ZHorizontalListActionView(context = parent.context, interaction = interaction).let {
            ViewHolder(it, it)
        }
    }
}
