/*
 * Maps V2ImageTextSnippetType63Data to holders that wrap a new V2ImageTextSnippetType63View
 * configured by the renderer's optional config; the data class and viewType go to
 * BaseViewRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63View

class V2ImageTextSnippetType63VR(
    private val config: V2ImageTextSnippetType63View.V2ImageTextSnippetType63Config? = null,
    viewType: Int = 1
) : BaseViewRenderer<V2ImageTextSnippetType63Data>(V2ImageTextSnippetType63Data::class.java, viewType) {
    /**
     * Each call creates a separate view from the parent's context, while all of them share the one
     * config object; the view fills both ViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetType63Data> {
        val context = parent.context
        val view = V2ImageTextSnippetType63View(context, config = config)
        return ViewHolder(view, view)
    }
}
