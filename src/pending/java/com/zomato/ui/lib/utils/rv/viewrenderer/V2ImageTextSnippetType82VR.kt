/*
 * Supplies rows for V2ImageTextSnippetDataType82 by wrapping a new V2ImageTextSnippetType82View,
 * built with the renderer's interaction, in a plain ViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetType82View

class V2ImageTextSnippetType82VR(
    private val interaction: V2ImageTextSnippetType82View.V2ImageTextSnippetType82Interaction? = null,
    // Accepted but not passed on; the renderer uses the default view type.
    viewType: Int = 1
) : BaseViewRenderer<V2ImageTextSnippetDataType82>(V2ImageTextSnippetDataType82::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType82> {
        // Unlike the type 80 and 81 renderers, this one sets no layout params, so sizing is left
        // to the view and its parent.
        val view = V2ImageTextSnippetType82View(
            parent.context,
            interaction = interaction
        )
        return ViewHolder(view, view)
    }
}
