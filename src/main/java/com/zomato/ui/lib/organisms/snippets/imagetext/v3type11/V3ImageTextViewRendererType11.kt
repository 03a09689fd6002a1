/*
 * Renders type 11 rows in a list. Each holder gets a new snippet that shares the renderer's
 * interaction, so every row reports taps to the same handler.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type11

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/**
 * The second base argument is fixed at 1, the slot where the type 3 renderer passes its viewWidth.
 */
class V3ImageTextViewRendererType11(
    private val interaction: V3ImageTextSnippetType11.Interaction? = null
) : BaseViewRenderer<V3ImageTextType11Data>(V3ImageTextType11Data::class.java, 1) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextType11Data> {
        // The same snippet instance fills both ViewHolder arguments.
        val view = V3ImageTextSnippetType11(parent.context, interaction = interaction)
        return ViewHolder(view, view)
    }
}
