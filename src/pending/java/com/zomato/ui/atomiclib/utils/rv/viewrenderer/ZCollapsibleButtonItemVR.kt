/*
 * Renders ZCollapsibleButtonData items in a recycler list. createViewHolder inflates the
 * collapsible button layout without attaching it to the parent. It passes that view, with the
 * eventHandler given to the constructor, to a CollapsibleButtonViewHolder. No bindView override
 * appears here, so binding is left to the base renderer.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonData
import com.zomato.ui.atomiclib.utils.rv.ItemActionHandler
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSingleViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.CollapsibleButtonViewHolder
import com.zomato.ui.snippet.commons.CommonsLayouts

/**
 * eventHandler defaults to null, and every holder this renderer creates receives that same
 * instance.
 */
class ZCollapsibleButtonItemVR(private val eventHandler: ItemActionHandler? = null) :
    BaseSingleViewRenderer<ZCollapsibleButtonData, CollapsibleButtonViewHolder>(
        ZCollapsibleButtonData::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): CollapsibleButtonViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(CommonsLayouts.layout_collapsible_button, parent, false)
        return CollapsibleButtonViewHolder(view, eventHandler)
    }

}
