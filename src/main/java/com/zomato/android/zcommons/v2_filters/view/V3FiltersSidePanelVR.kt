/*
 * Renders V3FiltersSidePanelData items in a recycler list, wrapping each in a new
 * V3FiltersSidePanelView built from the parent's context and wired to the optional listener.
 */
package com.zomato.android.zcommons.v2_filters.view

import android.view.ViewGroup
import com.zomato.android.zcommons.v2_filters.data.V3FiltersSidePanelData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V3FiltersSidePanelVR(private val listener: V3FiltersSidePanelView.Listener? = null) :
    BaseViewRenderer<V3FiltersSidePanelData>(V3FiltersSidePanelData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3FiltersSidePanelData> = ViewHolder(V3FiltersSidePanelView(parent.context,null,0,listener))
}
