/*
 * Lets a list show type 68 snippets by creating one V3ImageTextViewType68 per new row.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type68

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V3ImageTextViewRendererType68 : BaseViewRenderer<V3ImageTextSnippetDataType68>(V3ImageTextSnippetDataType68::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType68> {
        val view = V3ImageTextViewType68(parent.context)
        // The same view object fills both ViewHolder arguments.
        return ViewHolder(view, view)
    }
}
