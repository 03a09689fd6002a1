/*
 * Supplies recycler views for V3ImageTextSnippetDataType44 items: it registers that class with the
 * base renderer under the given view type, default 1, and each created holder wraps a new
 * V3ImageTextSnippetType44 given the parent's context and the optional click listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type44

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.setupView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V3ImageTextViewRendererType44(
    private val interactionListener: AeroBarClickListener? = null,
    viewType: Int = 1
) : BaseViewRenderer<V3ImageTextSnippetDataType44>(V3ImageTextSnippetDataType44::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType44> {
        val context = parent.context
        val snippetView = V3ImageTextSnippetType44(context, interactionListener = interactionListener)
        snippetView.setupView()

        return ViewHolder(snippetView)
    }
}
