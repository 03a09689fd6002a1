/*
 * Renders V2ImageTextSnippetDataType15 items with the optional action listener. It handles partial
 * updates by treating payloads that are whole data objects as replacement data.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetActionListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetViewType15

class ImageTextViewRendererV2Type15(
        private val config: V2ImageTextSnippetActionListener? = null,
        assignedViewType: Int = 1
) : BaseViewRenderer<V2ImageTextSnippetDataType15>(
    V2ImageTextSnippetDataType15::class.java,
    assignedViewType
) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType15> {
        val view =
            V2ImageTextSnippetViewType15(parent.context, interactionListener = config)
        return ViewHolder<V2ImageTextSnippetDataType15>(view, view)
    }

    override fun rebindView(item: V2ImageTextSnippetDataType15, holder: ViewHolder<V2ImageTextSnippetDataType15>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        // After the base rebind, each payload that is a V2ImageTextSnippetDataType15 is passed to
        // holder.setData in list order, so with several the last one is applied last. Other
        // payloads do nothing, and so does a null holder.
        payloads.forEach {
            when (it) {
                is V2ImageTextSnippetDataType15 -> holder?.setData(it)
                else -> { }
            }
        }
    }
}
