/*
 * Creates holders for V2ImageTextSnippetType66Data, each wrapping a new
 * V2ImageTextSnippetType66View; viewType, which defaults to 1, is passed to BaseViewRenderer along
 * with the data class.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66View

class V2ImageTextSnippetType66VR(
    private val config: V2ImageTextSnippetType66View.V2ImageTextSnippetType66Config? = null,
    viewType: Int = 1
) :
    BaseViewRenderer<V2ImageTextSnippetType66Data>(V2ImageTextSnippetType66Data::class.java, viewType) {
    /**
     * A new view is built from the parent's context on every call, and that same view is given as
     * both ViewHolder arguments; no spacing or layout params are set here.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetType66Data> {
        val context = parent.context
        // The constructor's config is handed to the view.
        val view = V2ImageTextSnippetType66View(context, config = config)
        // All views built here use the config the renderer received.
        return ViewHolder(view, view)
    }
}
