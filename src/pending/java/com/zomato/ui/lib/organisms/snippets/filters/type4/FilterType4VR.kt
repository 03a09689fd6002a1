/*
 * Renders FilterDataType4 items as FilterType4View cells and applies partial-update payloads to a
 * bound cell, like the type 3 renderer.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type4

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder
import com.zomato.ui.atomiclib.data.filters.base.FilterClearPayload
import com.zomato.ui.atomiclib.data.filters.base.FilterColorPayload
import com.zomato.ui.atomiclib.data.filters.base.FilterResetPayload
import com.zomato.ui.lib.organisms.snippets.filters.FilterSnippet

class FilterType4VR(
    private val interactionListener: FilterType4View.InteractionListener? = null,
    spanCount: Int = 2
) : BaseViewRenderer<FilterDataType4>(FilterDataType4::class.java, spanCount) {
    override fun rebindView(
        item: FilterDataType4,
        holder: ViewHolder<FilterDataType4>?,
        payloads: List<Any?>,
    ) {
        super.rebindView(item, holder, payloads)
        // Typed as FilterSnippet, so only that interface's reset and setColor are used; returns
        // when the holder is null or holds another view.
        val view: FilterSnippet = (holder?.itemView as? FilterType4View) ?: return
        for (payload in payloads) {
            // Unknown payloads fall through the when and are ignored; clear and reset both call
            // reset().
            when (payload) {
                is FilterResetPayload -> view.reset()
                is FilterClearPayload -> view.reset()
                is FilterColorPayload -> view.setColor(payload.color)
            }
        }
    }

    /**
     * Unlike type 3, no width is passed and the view is wrapped in ViewRendererHolder.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<FilterDataType4> =
        FilterType4View(parent.context, interactionListener = interactionListener).run {
            ViewRendererHolder(this, this)
        }
}
