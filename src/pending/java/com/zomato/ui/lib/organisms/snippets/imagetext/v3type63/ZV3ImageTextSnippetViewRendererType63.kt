/*
 * Builds a V3ImageTextSnippetView for each V3ImageTextSnippetDataType63 recycler item and hands it
 * the optional action listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type63

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ZV3ImageTextSnippetViewRendererType63(
    private val actionListener: V3ImageTextSnippetView.ActionListener? = null
) : BaseViewRenderer<V3ImageTextSnippetDataType63>(V3ImageTextSnippetDataType63::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType63> {
        val view = V3ImageTextSnippetView(context = parent.context, actionListener = actionListener)
        // The same view instance fills both ViewHolder arguments.
        return ViewHolder(view, view)
    }
}
