/*
 * Ties V3ImageTextSnippetDataType23 items to a list renderer for the given uiType (default 1), and
 * each new holder wraps a freshly built V3ImageTextView.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type23

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V3ImageTextViewRendererType23(
    uiType: Int = 1
) : BaseViewRenderer<V3ImageTextSnippetDataType23>(V3ImageTextSnippetDataType23::class.java, uiType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType23> {
        val view = V3ImageTextView(parent.context)
        return ViewHolder(view, view)
    }
}
