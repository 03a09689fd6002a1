/*
 * Renders the type 22 snippet in a recycler list: createViewHolder builds one
 * ZV3ImageTextSnippetType22 per holder and passes it the optional interaction. rebindView handles
 * partial updates after the base rebind, checking each payload in order. State payloads go to
 * updateState, subtitle payloads go to updateSubtitle, and other payload types are ignored here.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.StateUpdatePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

class V3ImageTextViewRendererType22(
    private val snippetConfig: ZV3ImageTextSnippetType22.Interaction? = null,
    viewType: Int = 1,
) : BaseViewRenderer<V3ImageTextSnippetDataType22>(V3ImageTextSnippetDataType22::class.java, viewType) {

    override fun rebindView(
        item: V3ImageTextSnippetDataType22,
        holder: ViewHolder<V3ImageTextSnippetDataType22>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)

        for (payload in payloads) {
            if (payload is StateUpdatePayload) {
                (holder?.itemView as? ZV3ImageTextSnippetType22)?.apply {
                    updateState(payload.state, payload.data, payload.extras)
                }
            } else if (payload is UpdateSubtitlePayLoad) {
                (holder?.itemView as? ZV3ImageTextSnippetType22)?.updateSubtitle(payload)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType22> {
        val view = ZV3ImageTextSnippetType22(parent.context, interaction = snippetConfig)
        return ViewHolder(view, view)
    }
}
