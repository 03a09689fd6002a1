/*
 * Renders FilterDataType1 items by building a FilterType1View for each holder with an optional
 * view config.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type1

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class FilterType1VR (
    private val config: FilterType1View.ViewConfig? = null,
    layoutConfig : Int = 2
): BaseViewRenderer<FilterDataType1>(FilterDataType1::class.java, layoutConfig) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<FilterDataType1> {
        // Every view built by this renderer shares the same config instance, which may be null.
        val view = FilterType1View(parent.context, config = config)
        return ViewHolder(view, view)
    }

}
