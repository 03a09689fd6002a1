/*
 * Creates the list item view for V2ImageTextSnippetDataType40 entries: each new holder wraps a
 * ZV2ImageTextSnippetType40 that shares the renderer's interaction callback and is given an item
 * width before it is returned.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.ItemWidthUtils
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetType40Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40

class ImageTextViewRendererV2Type40(
    private val interaction: V2ImageTextSnippetType40Interaction? = null,
    spanCount: Int = 1
) : BaseViewRenderer<V2ImageTextSnippetDataType40>(V2ImageTextSnippetDataType40::class.java, spanCount) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType40> {

        val view = ZV2ImageTextSnippetType40(context = parent.context, interaction = interaction)

        // The width comes from the type 40 dimension together with getViewWidth(), so the view is
        // sized when the holder is created, before it is first bound.
        ItemWidthUtils.setItemWidth(view, DimenRes.imageTextV2Type40Width, getViewWidth())
        return ViewHolder(view, view)
    }
}
