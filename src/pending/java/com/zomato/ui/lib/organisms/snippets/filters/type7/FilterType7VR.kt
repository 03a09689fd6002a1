/*
 * Renderer that builds FilterType7View holders for FilterDataType7 items. On a partial rebind it
 * scans the payloads and refreshes the view for filter refresh or state changes.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type7

import android.view.ViewGroup

import com.zomato.ui.atomiclib.data.filters.base.FilterRefreshPayload
import com.zomato.ui.atomiclib.data.filters.base.FilterStatePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class FilterType7VR(
    private val viewConfig: FilterType7View.ViewConfig? = null,
    spanCount: Int = 2
) : BaseViewRenderer<FilterDataType7>(FilterDataType7::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<FilterDataType7> {
        val filterType1View = FilterType7View(parent.context, viewConfig = viewConfig)
        return ViewHolder(filterType1View, filterType1View)
    }

    override fun rebindView(
        item: FilterDataType7,
        viewHolder: ViewHolder<FilterDataType7>?,
        payloads: List<Any?>
    ) {
        super.rebindView(item, viewHolder, payloads)
        // The safe cast gives null when the holder is null or holds another view type, so each
        // refresh call below is then skipped.
        val filterType1View = viewHolder?.itemView as? FilterType7View

        payloads.forEach loop@ { payload: Any? ->

            if (payload is FilterRefreshPayload) {
                filterType1View?.refresh()
                // This acts as continue and moves to the next payload, so a list holding two
                // matching payloads refreshes twice.
                return@loop
            }

            if (payload is FilterStatePayload) {
                filterType1View?.refresh()
            }
        }
    }
}
