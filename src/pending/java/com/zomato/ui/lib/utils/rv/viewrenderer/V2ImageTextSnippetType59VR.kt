/*
 * Creates holders for V2ImageTextSnippetDataType59 items, each backed by a new
 * V2ImageTextSnippetType59View. The constructor parameter named config is a
 * V2ImageTextSnippetDataType59ClickListener and reaches the view as its clickListener argument,
 * while viewType is forwarded to BaseViewRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetType59View

class V2ImageTextSnippetType59VR(
    private val config: V2ImageTextSnippetDataType59ClickListener? = null,
    viewType: Int = 1
) :
    BaseViewRenderer<V2ImageTextSnippetDataType59>(V2ImageTextSnippetDataType59::class.java, viewType) {
    /**
     * Every view created here shares the same listener instance, or gets none when the renderer
     * was built without one; the view fills both ViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType59> {
        val context = parent.context
        val view = V2ImageTextSnippetType59View(context, clickListener = config)
        return ViewHolder(view, view)
    }
}
