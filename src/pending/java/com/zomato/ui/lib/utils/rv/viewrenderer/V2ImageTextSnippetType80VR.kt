/*
 * Supplies rows for V2ImageTextSnippetType80Data. Each holder wraps a new
 * V2ImageTextSnippetType80View built with the renderer's interaction. The view spans the parent's
 * width and takes its height from its content. There is no rebind override, so payload handling is
 * left to BaseViewRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type80.V2ImageTextSnippetType80Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type80.V2ImageTextSnippetType80View

class V2ImageTextSnippetType80VR(
    private val interaction: V2ImageTextSnippetType80View.V2ImageTextSnippetType80Interaction? = null
) : BaseViewRenderer<V2ImageTextSnippetType80Data>(V2ImageTextSnippetType80Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetType80Data> {
        val view = V2ImageTextSnippetType80View(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The same view serves as both holder arguments.
        return ViewHolder(view, view)
    }
}
