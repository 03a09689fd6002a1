/*
 * Renderer for FilterDataType8 items that creates FilterType8View holders. It configures them with
 * a FilterType1View.ViewConfig and does not override rebindView, so all rebinding follows
 * BaseViewRenderer.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type8

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1View

class FilterType8VR(
    private val viewConfig: FilterType1View.ViewConfig? = null,
    spanCount: Int = 2
) : BaseViewRenderer<FilterDataType8>(FilterDataType8::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<FilterDataType8> {
        // A single view instance is passed as both ViewHolder arguments.
        val filterType8View = FilterType8View(parent.context, viewConfig = viewConfig)
        return ViewHolder(filterType8View, filterType8View)
    }
}
