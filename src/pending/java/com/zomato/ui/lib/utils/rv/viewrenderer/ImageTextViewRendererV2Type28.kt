/*
 * Builds V2ImageTextSnippetViewType28 holders for V2ImageTextSnippetDataType28 items and hands
 * each view the optional interaction. There is no rebind override, so payload handling is left
 * entirely to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetViewType28

class ImageTextViewRendererV2Type28(
    private val interaction: Interaction? = null,
    spanCount: Int = 1
) : BaseViewRenderer<V2ImageTextSnippetDataType28>(
    V2ImageTextSnippetDataType28::class.java, spanCount
) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType28> {
        // No item width is set here, unlike the renderers that call setItemWidth.
        val view = V2ImageTextSnippetViewType28(context = parent.context, interaction = interaction)
        return ViewHolder(view, view)
    }
}
