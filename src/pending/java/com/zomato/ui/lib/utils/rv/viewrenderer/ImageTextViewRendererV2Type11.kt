/*
 * Renders V2ImageTextSnippetDataType11 items with a bare V2ImageTextSnippetViewType11. There is no
 * listener and no width sizing, and binding and rebinding are left to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type11.V2ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type11.V2ImageTextSnippetViewType11

class ImageTextViewRendererV2Type11(
    assignedViewType: Int = 1
) : BaseViewRenderer<V2ImageTextSnippetDataType11>(
    V2ImageTextSnippetDataType11::class.java,
    assignedViewType
) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType11> {
        // Only the context is passed, so the view gets no interaction callback from this renderer.
        val view =
            V2ImageTextSnippetViewType11(parent.context)
        return ViewHolder<V2ImageTextSnippetDataType11>(view, view)
    }
}
