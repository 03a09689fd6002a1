/*
 * Renders V2ImageTextSnippetDataType32 items in a V2ImageTextSnippetDataType32View that spans the
 * parent's width and wraps its content height. On partial rebinds, a complete data object is
 * accepted as the payload and passed to setData after the base rebind. This refreshes the row in
 * place with data that may differ from item.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetType32InteractionHandler

class V2ImageTextSnippetDataType32VR(
    private val interactionHandler: V2ImageTextSnippetType32InteractionHandler? = null
) : BaseViewRenderer<V2ImageTextSnippetDataType32>(V2ImageTextSnippetDataType32::class.java) {

    override fun rebindView(
        item: V2ImageTextSnippetDataType32,
        holder: ViewHolder<V2ImageTextSnippetDataType32>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Only payloads of the data type itself are applied, in list order. Other payloads, a null
        // holder, or a holder with a different view type cause no update.
        payloads.forEach { payload ->
            when (payload) {
                is V2ImageTextSnippetDataType32 -> {
                    (holder?.itemView as? V2ImageTextSnippetDataType32View)?.setData(payload)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType32> {
        val context = parent.context
        val view = V2ImageTextSnippetDataType32View(context, interactionHandler = interactionHandler)
        // These explicit layout params make the snippet fill the parent's width while its height
        // follows its content.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(view, view)
    }
}
