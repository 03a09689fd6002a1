/*
 * Renders TipsSnippetDataType3 items with TipsSnippetType3View. Partial rebinds are supported:
 * after the base rebind, every UpdatePayload is passed to applyUpdate on the existing view. Save,
 * cancel and reset signals, or a next click action, can therefore reach a bound row without
 * rebinding it.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3View

class TipsSnippetViewRendererType3(private val interactionHandler: TipsSnippetType3View.TipsSnippetType3InteractionHandler? = null): BaseViewRenderer<TipsSnippetDataType3>(
    TipsSnippetDataType3::class.java
) {

    /**
     * Every field defaults to false or null, so a payload built with no arguments carries only
     * false flags and no action.
     */
    data class UpdatePayload(
        val saveButtonClicked: Boolean? = false,
        val cancelButtonClicked: Boolean? = false,
        val resetPreviousData: Boolean? = false,
        val nextClickAction: ActionItemData? = null
    )

    override fun rebindView(
        item: TipsSnippetDataType3,
        holder: ViewHolder<TipsSnippetDataType3>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        /**
         * Payloads are handled in list order, and non-UpdatePayload entries are ignored. A holder
         * whose view is not a TipsSnippetType3View is skipped.
         */
        payloads.forEach { payload ->
            when (payload) {
                is UpdatePayload -> {
                    (holder?.itemView as? TipsSnippetType3View)?.applyUpdate(payload)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<TipsSnippetDataType3> {
        // Each created view shares the renderer's interactionHandler, which may be null.
        val view = TipsSnippetType3View(parent.context, interactionHandler = interactionHandler)
        return ViewHolder(view, view)
    }
}
