/*
 * Connects V4ImageTextSnippetDataType16 items to V4ImageTextView rows in a recycler.
 * createViewHolder builds one view per holder, passing along the optional interaction callback.
 * rebindView runs the base rebind first, then applies any partial-update payloads to the existing
 * view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type16

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.UpdatePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ZV4ImageTextViewRendererType16(
    private val interactionProvider: V4ImageTextInteraction? = null,
    viewType: Int = 1
) : BaseViewRenderer<V4ImageTextSnippetDataType16>(V4ImageTextSnippetDataType16::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V4ImageTextSnippetDataType16> {
        val v = V4ImageTextView(parent.context, interactionProvider = interactionProvider)
        // The same view instance is passed as both ViewHolder arguments.
        return ViewHolder(v, v)
    }

    override fun rebindView(item: V4ImageTextSnippetDataType16, holder: ViewHolder<V4ImageTextSnippetDataType16>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        // Only UpdatePayload entries are applied, in list order; other payload types are ignored.
        // Nothing happens if holder is null or its itemView is not a V4ImageTextView. The
        // payload's second, first and third values are passed to applyUpdate in that order.
        payloads.forEach { payload ->
            if (payload is UpdatePayload) {
                (holder?.itemView as? V4ImageTextView)?.applyUpdate(payload.getSecond(), payload.getFirst(), payload.getThird())
            }
        }
    }
}
