/*
 * Binds FilterDataType5 items to list rows backed by FilterType5View. createViewHolder builds each
 * view with the shared listener. rebindView applies partial-update payloads to the view that is
 * already bound, instead of building it again.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type5

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.filters.base.FilterResetPayload
import com.zomato.ui.atomiclib.data.filters.base.FilterStatePayload
import com.zomato.ui.atomiclib.data.filters.base.FilterUpdatePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder

class FilterType5VR(
    private val interactionListener: FilterType5View.Listener? = null,
    spanCount: Int = 2,
) : BaseViewRenderer<FilterDataType5>(
    FilterDataType5::class.java,
    spanCount
) {
    override fun rebindView(
        item: FilterDataType5,
        holder: ViewHolder<FilterDataType5>?,
        payloads: List<Any>
    ) {
        // The base rebind runs first, and then each payload is applied in list order.
        super.rebindView(item, holder, payloads)
        // The safe cast yields null when the holder is missing or its view is not a
        // FilterType5View. In that case every payload below is skipped.
        val view = holder?.itemView as? FilterType5View
        // A payload of any other type matches no branch and is ignored.
        payloads.forEach { payload ->
            when (payload) {
                is FilterUpdatePayload -> {
                    view?.refresh()
                }

                is FilterResetPayload -> {
                    // A reset is handled the same way as an update: the view refreshes from the
                    // data it already holds.
                    view?.refresh()
                }

                is FilterStatePayload -> {
                    // Only a state payload carries data into the view, and that data is its state.
                    view?.updateState(payload.state)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<FilterDataType5> {
        val view = FilterType5View(parent.context, interactionListener = interactionListener)
        return ViewRendererHolder(view, view)
    }
}
