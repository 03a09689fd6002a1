/*
 * Renders the type 24 snippet: each holder wraps a new ZV3ImageTextSnippetType24 given the
 * optional interaction. rebindView passes each ToggleButtonPayload to updateToggleButton after the
 * base rebind, and it ignores other payload types.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.view.ViewGroup

import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

class V3ImageTextViewRendererType24(
    private val snippetConfig: V3ImageTextSnippetType24Interaction? = null,
    viewType: Int = 1,
) : BaseViewRenderer<V3ImageTextSnippetDataType24>(V3ImageTextSnippetDataType24::class.java, viewType) {

    override fun rebindView(
        item: V3ImageTextSnippetDataType24,
        holder: ViewHolder<V3ImageTextSnippetDataType24>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)

        for (payload in payloads) {
            // When a list holds several toggle payloads, each one is applied in turn, in list
            // order.
            if (payload is ToggleButtonPayload) {
                (holder?.itemView as? ZV3ImageTextSnippetType24)?.updateToggleButton(payload)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType24> {
        val view = ZV3ImageTextSnippetType24(parent.context, interaction = snippetConfig)
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the view fills its parent in both width
        // and height.
        view.layoutParams = android.view.ViewGroup.LayoutParams(-1, -1)
        return ViewHolder(view, view)
    }
}
