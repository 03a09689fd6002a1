/*
 * Binds FilterDataType2 items to list rows. createViewHolder builds a FilterType2View that shares
 * the renderer's single listener. rebindView applies partial-update payloads to a view that is
 * already bound.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type2

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.filters.base.FilterClearPayload
import com.zomato.ui.atomiclib.data.filters.base.FilterColorPayload
import com.zomato.ui.atomiclib.data.filters.base.FilterResetPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class FilterType2VR(
    private val listener: FilterType2View.Listener? = null,
    viewType: Int = 2
) : BaseViewRenderer<FilterDataType2>(FilterDataType2::class.java, viewType) {

    override fun rebindView(
        item: FilterDataType2,
        holder: ViewHolder<FilterDataType2>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads run in list order after the base rebind. Clear and reset both call clearState,
        // a color payload recolors, and other payload types are ignored. A non-FilterType2View
        // itemView makes the cast null, so nothing happens.
        for (payload in payloads) {
            val view = holder?.itemView as? FilterType2View
            when (payload) {
                is FilterClearPayload -> view?.clearState()
                is FilterResetPayload -> view?.clearState()
                is FilterColorPayload -> view?.updateColor(payload.color)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<FilterDataType2>? {
        val view = FilterType2View(parent.context, listener = listener)
        return ViewHolder<FilterDataType2>(view, view)
    }
}
