/*
 * Renders V2ImageTextSnippetDataType14 items by creating one V2ImageTextSnippetViewType14 per
 * holder with the optional action listener. Width, binding and rebinding all stay with the base
 * renderer, since none of them is overridden here.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetViewType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextType14ActionListener

class ImageTextViewRendererV2Type14(
    private val config: V2ImageTextType14ActionListener? = null,
    assignedViewType: Int = 1
) : BaseViewRenderer<V2ImageTextSnippetDataType14>(
    V2ImageTextSnippetDataType14::class.java,
    assignedViewType
) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType14> {
        val view =
            V2ImageTextSnippetViewType14(parent.context, interactionListener = config)
        return ViewHolder<V2ImageTextSnippetDataType14>(view, view)
    }
}
