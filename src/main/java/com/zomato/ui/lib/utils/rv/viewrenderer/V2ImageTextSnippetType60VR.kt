/*
 * Supplies list holders for V2ImageTextSnippetType60Data items. Each holder wraps a new
 * V2ImageTextSnippetType60View built with the renderer's optional config, and the data class and
 * viewType given at construction are passed to BaseViewRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60View

class V2ImageTextSnippetType60VR(
    private val config: V2ImageTextSnippetType60View.V2ImageTextSnippetType60Config? = null,
    viewType: Int = 1
) : BaseViewRenderer<V2ImageTextSnippetType60Data>(V2ImageTextSnippetType60Data::class.java, viewType) {
    /**
     * Builds a fresh view from the parent's context on every call and passes that same view as
     * both ViewHolder arguments; a null config is handed to the view unchanged.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetType60Data> {
        val context = parent.context
        val view = V2ImageTextSnippetType60View(context, config = config)
        return ViewHolder(view, view)
    }
}
