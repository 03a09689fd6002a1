/*
 * Renders FilterDataType3 items as FilterType3View cells and applies partial-update payloads to a
 * bound cell.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type3

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.filters.base.FilterClearPayload
import com.zomato.ui.atomiclib.data.filters.base.FilterColorPayload
import com.zomato.ui.atomiclib.data.filters.base.FilterResetPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/**
 * spanCount defaults to 2 and is passed to the base renderer with the data class it handles.
 */
class FilterType3VR(
    private val interactionListener: FilterType3View.InteractionListener? = null,
    spanCount: Int = 2
) : BaseViewRenderer<FilterDataType3>(FilterDataType3::class.java, spanCount) {
    override fun rebindView(
        item: FilterDataType3,
        holder: ViewHolder<FilterDataType3>?,
        payloads: List<Any?>,
    ) {
        super.rebindView(item, holder, payloads)
        // Returns when the holder is null or holds some other view.
        val view = (holder?.itemView as? FilterType3View) ?: return
        // Payloads apply in list order, so [color, reset] colors and then resets; reset and clear
        // both call reset().
        for (payload in payloads) {
            when (payload) {
                is FilterResetPayload -> view.reset()
                is FilterClearPayload -> view.reset()
                is FilterColorPayload -> view.setColor(payload.color)
            }
        }
    }

    /**
     * Each cell gets viewWidth and the shared listener.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<FilterDataType3> =
        FilterType3View(parent.context, interactionListener = interactionListener, width = viewWidth).run {
            ViewHolder(this, this)
        }
}
