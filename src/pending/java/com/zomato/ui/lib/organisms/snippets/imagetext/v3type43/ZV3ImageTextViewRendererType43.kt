/*
 * Builds a V3ImageTextView for each V3ImageTextSnippetDataType43 item and, on partial rebinds,
 * passes each payload on to that view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type43

import android.view.ViewGroup

import com.zomato.ui.atomiclib.snippets.SnippetPayload
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.init.ExceptionLoggerProvider

class ZV3ImageTextViewRendererType43(
    private val callback: V3ImageTextView.V3ImageTextCallback? = null,
    layoutType: Int = 1
) : BaseViewRenderer<V3ImageTextSnippetDataType43>(V3ImageTextSnippetDataType43::class.java, layoutType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType43> {
        // If no analytics provider is available, this counts as disabled, so the view is still
        // built.
        val isAnalyticsEnabled= ExceptionLoggerProvider.getAnalyticsProvider()?.isEnabled() ?: false
        val view= V3ImageTextView(parent.context, callback = callback, isAnalyticsEnabled = isAnalyticsEnabled)
        // The same view is used both as the holder's item view and as its binding target.
        return ViewHolder(view,view)
    }

    override fun rebindView(
        item: V3ImageTextSnippetDataType43,
        holder: ViewHolder<V3ImageTextSnippetDataType43>?,
        payloads: List<Any>
    ) {
        // The base rebind runs first. Payloads are then applied in list order: a SnippetPayload
        // goes to bindPayload, and a RecyclerPayload's data goes to bindData. Other payload types
        // are ignored, as is every payload when holder is null or its view is not a
        // V3ImageTextView.
        super.rebindView(item, holder, payloads)
        payloads.forEach { payload ->
            when(payload){
                is SnippetPayload -> {
                    (holder?.itemView as? V3ImageTextView)?.bindPayload(payload)
                }

                is RecyclerPayload -> {
                    (holder?.itemView as? V3ImageTextView)?.bindData(payload.data)

                }
            }
        }
    }
}
