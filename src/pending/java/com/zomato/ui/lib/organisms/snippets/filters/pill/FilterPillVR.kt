/*
 * Renders PillData items as PillView2 views and gives each view the same optional listener. On a
 * partial rebind it runs the base rebind first, then sends each payload to the matching handler on
 * the view.
 */
package com.zomato.ui.lib.organisms.snippets.filters.pill

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.filters.base.FilterDataPayload
import com.zomato.ui.atomiclib.data.filters.base.FilterViewPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterPayload
import com.zomato.ui.lib.organisms.snippets.filters.type6.PillData
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterType6View

// The span count argument is accepted but not passed to the base renderer.
class FilterPillVR(
    private val styleConfig: FilterType6View.Listener? = null,
    init: Int = 2
    ) : BaseViewRenderer<PillData>(PillData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<PillData> {
        // The listener is passed to the view as its styleConfig argument.
        val pillView = PillView2(parent.context, styleConfig = styleConfig)
        return ViewHolder(pillView, pillView)
    }

    override fun rebindView(item: PillData, holder: ViewHolder<PillData>?, payloads: List<Any>) {
        // The base rebind runs before any payload is applied.
        super.rebindView(item, holder, payloads)

        // The safe cast gives null when the holder is null or its view is not a PillView2. Every
        // handler call below is then skipped.
        val pill =  holder?.itemView as? PillView2
        // Payloads are handled in list order. Any type other than the three below is ignored, and
        // a payload that matches more than one type goes only to the first branch that matches.
        payloads.forEach { it ->
            when(it) {
                is FilterViewPayload -> {
                    pill?.handleViewPayload(it)
                }
                is FilterPayload.PillPayload -> {
                    pill?.handlePillPayload(pillPayload = it)
                }
                is FilterDataPayload -> {
                    pill?.handleDataPayload(it)
                }
            }
        }
    }
}
