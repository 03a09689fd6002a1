/*
 * Builds V2ImageTextSnippetViewType29 holders for V2ImageTextSnippetDataType29 items and hands
 * each view the optional interaction. There is no rebind override, so payload handling is left
 * entirely to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetViewType29

class ImageTextViewRendererV2Type29(
    private val interaction: Interaction? = null,
    spanCount: Int = 1
) : BaseViewRenderer<V2ImageTextSnippetDataType29>(
    V2ImageTextSnippetDataType29::class.java, spanCount
) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType29> {
        // No item width is set here, unlike the renderers that call setItemWidth.
        val view = V2ImageTextSnippetViewType29(context = parent.context, interaction = interaction)
        return ViewHolder(view, view)
    }
}
