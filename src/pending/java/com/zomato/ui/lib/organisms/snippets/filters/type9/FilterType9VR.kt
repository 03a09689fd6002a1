/*
 * Renders FilterDataType9 items in a recycler list. createViewHolder builds a FilterType9View that
 * shares one view config, and rebindView applies partial updates carried as payloads. Selection
 * and disabled changes both lead to refreshState, while a color change passes its color to
 * updateColor. This lets a chip update without being fully rebound.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type9

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.filters.base.FilterColorChanged
import com.zomato.ui.atomiclib.data.filters.base.FilterDisabledChanged
import com.zomato.ui.atomiclib.data.filters.base.FilterSelectionChanged
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder
import com.zomato.ui.lib.organisms.snippets.filters.FilterView
import com.zomato.ui.lib.organisms.snippets.filters.type4.FilterType4View

/**
 * viewType defaults to 2 and goes to the base renderer along with the item class.
 */
class FilterType9VR(
    private val viewConfig: FilterType4View.FilterViewConfig? = null,
    viewType: Int = 2,
) : BaseViewRenderer<FilterDataType9>(
    FilterDataType9::class.java,
    viewType
) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<FilterDataType9> {
        val view = FilterType9View(parent.context, viewConfig = viewConfig)
        // The same view is passed as both the item view and the holder view.
        return ViewRendererHolder(view, holderView = view)
    }

    override fun rebindView(
        item: FilterDataType9,
        holder: ViewHolder<FilterDataType9>?,
        payloads: List<Any>
    ) {
        // Base handling runs before any payload is applied.
        super.rebindView(item, holder, payloads)
        // The safe cast gives null when the holder is missing or its view is another type, and
        // every payload branch then does nothing.
        val filterView: FilterView? = (holder?.itemView) as? FilterType9View
        // Payloads are applied in list order, and payload types not listed here are ignored.
        payloads.forEach {
            when (it) {
                is FilterSelectionChanged -> filterView?.refreshState()
                is FilterDisabledChanged -> filterView?.refreshState()
                is FilterColorChanged -> filterView?.updateColor(it.color)
            }
        }
    }
}
