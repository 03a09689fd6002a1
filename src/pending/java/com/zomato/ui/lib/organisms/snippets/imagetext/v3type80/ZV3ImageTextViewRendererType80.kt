/*
 * Renders StepperSnippetData items in a recycler list as V3ImageTextSnippetType80View instances.
 * createViewHolder builds the view with the optional config, and rebindView passes partial-update
 * payloads on to that view instead of redrawing it whole.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type80

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.SnippetStatePayload
import com.zomato.ui.atomiclib.utils.rv.data.ItemDataPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.RendererStatePayload

class ZV3ImageTextViewRendererType80(
    private val viewConfig: V3ImageTextSnippetType80Config? = null,
    viewType: Int = 1
) : BaseViewRenderer<StepperSnippetData>(StepperSnippetData::class.java, viewType) {


    override fun rebindView(
        item: StepperSnippetData,
        holder: ViewHolder<StepperSnippetData>?,
        payloads: List<Any>
    ) {
        // The base rebind runs first, and the payloads are then applied after it one by one, in
        // list order.
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            // Both state payload kinds go to updateFromPayload with their first and second values,
            // and data payloads go to updateFromDataPayload. A null holder or a view of another
            // type is skipped through the safe cast.
            when (it) {
                is RendererStatePayload -> {
                    (holder?.itemView as? V3ImageTextSnippetType80View)
                        ?.updateFromPayload(it.first, it.second)
                }

                is SnippetStatePayload -> {
                    (holder?.itemView as? V3ImageTextSnippetType80View)
                        ?.updateFromPayload(it.first, it.second)
                }

                is ItemDataPayload -> {
                    (holder?.itemView as? V3ImageTextSnippetType80View)
                        ?.updateFromDataPayload(it.value)
                }

                else -> {} // do nothing
            }
        }
    }

    /**
     * The same view is passed as both ViewHolder arguments, and a null viewConfig reaches it
     * unchanged.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<StepperSnippetData> {
        val v3ImageTextSnippetType80View = V3ImageTextSnippetType80View(parent.context, null, 0, viewConfig)
        return ViewHolder(v3ImageTextSnippetType80View, v3ImageTextSnippetType80View)
    }
}
