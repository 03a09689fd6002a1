/*
 * Renders V2ImageTextSnippetDataType13 items with the optional action listener and forwards
 * partial-update payloads to the view. After the base rebind, each RvPayload is unwrapped with
 * getPayload and handed to the view's handlePayload.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.data.RvPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetViewType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetViewType13.V2ImageTextType13ActionListener

class ImageTextViewRendererV2Type13(
    private val config: V2ImageTextType13ActionListener? = null,
    assignedViewType: Int = 1
) : BaseViewRenderer<V2ImageTextSnippetDataType13>(
    V2ImageTextSnippetDataType13::class.java,
    assignedViewType
) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType13> {
        val view =
            V2ImageTextSnippetViewType13(parent.context, interactionListener = config)
        return ViewHolder<V2ImageTextSnippetDataType13>(view, view)
    }

    override fun rebindView(
        item: V2ImageTextSnippetDataType13,
        holder: ViewHolder<V2ImageTextSnippetDataType13>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        (holder?.itemView as? V2ImageTextSnippetViewType13)?.let { view ->
            payloads.forEach {
                if (it is RvPayload) view.handlePayload(it.getPayload())
            }
        }
    }
}
