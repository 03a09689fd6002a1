/*
 * Connects V3ImageTextSnippetDataType41 items to V3ImageTextSnippetView for recycler-style lists,
 * passing one shared interaction listener to every view it creates.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V3ImageTextViewRendererType41(
    private val interactionListener: V3ImageTextInteractionListener? = null,
    viewType: Int = 1
) : BaseViewRenderer<V3ImageTextSnippetDataType41>(V3ImageTextSnippetDataType41::class.java, viewType) {

    /**
     * Builds a new V3ImageTextSnippetView on each call, using the parent's context. The same view
     * is passed as both ViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType41> {
        val context = parent.context
        val snippetView = V3ImageTextSnippetView(context, interactionListener = interactionListener)
        return ViewHolder(snippetView, snippetView)
    }
}
