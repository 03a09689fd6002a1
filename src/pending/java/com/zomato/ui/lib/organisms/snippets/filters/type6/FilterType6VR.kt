/*
 * Renders FilterDataType6 rows with FilterType6View. Each holder forwards its window attach and
 * detach callbacks to the view. Partial-update payloads are sent to a separate handler on the view
 * for each payload type.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type6

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.filters.base.FilterStatePayload
import com.zomato.ui.atomiclib.data.filters.base.FilterUpdatePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AttachAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRendererV2

class FilterType6VR(
    private val interactionListener: FilterType6View.Listener? = null,
    spanCount: Int = 2,
) : BaseViewRendererV2<FilterDataType6>(
    FilterDataType6::class.java,
    spanCount
) {
    override fun createViewHolder(parent: ViewGroup): AttachAwareViewHolder<FilterDataType6> {
        val view = FilterType6View(parent.context, interactionListener = interactionListener)
        // The holder is an anonymous subclass, so attach and detach events reach this exact view
        // instance.
        return object : AttachAwareViewHolder<FilterDataType6>(view, view) {
            override fun onAttachToWindow() {
                view.onAttachToWindow()
            }

            override fun onDetachFromWindow() {
                view.onDetachFromWindow()
            }
        }
    }

    override fun rebindView(
        item: FilterDataType6,
        holder: AttachAwareViewHolder<FilterDataType6>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // If the cast fails or the holder is null, view is null and every payload is skipped.
        val view = holder?.itemView as? FilterType6View
        payloads.forEach { payload ->
            when (payload) {
                is FilterUpdatePayload -> {
                    // Whole-filter updates, single-pill changes and state changes each go to their
                    // own handler on the view. FilterResetPayload is not matched here, so it has
                    // no effect.
                    view?.handleUpdatePayload(payload)
                }
                is FilterPayload.PillPayload -> {
                    view?.handlePillPayload(payload)
                }
                is FilterStatePayload -> {
                    view?.handleStatePayload(payload)
                }
            }
        }
    }
}
