/*
 * Creates a type 3 snippet for each holder, passing the renderer's one interaction, and hands
 * viewWidth straight to the base renderer.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type3

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/** Renders V3ImageTextSnippetDataType3 items; every view it creates shares the interaction. */
class V3ImageTextViewRendererType3(
    private val interaction: V3ImageTextSnippetType3.Interaction? = null,
    viewWidth: Int = 1
) : BaseViewRenderer<V3ImageTextSnippetDataType3>(V3ImageTextSnippetDataType3::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType3> {
        val view = V3ImageTextSnippetType3(parent.context, interaction = interaction)
        // The snippet fills both holder arguments, as in the other renderers here.
        return ViewHolder(view, view)
    }
}
