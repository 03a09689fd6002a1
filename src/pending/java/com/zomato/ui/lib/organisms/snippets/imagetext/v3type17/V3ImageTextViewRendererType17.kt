/*
 * Maps V3ImageTextSnippetDataType17 to its view type and builds an ImageTextViewType17 for each
 * holder. It does not override rebindView, so the inherited behaviour handles rebinding.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type17

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/**
 * ViewRenderer of [V3ImageTextSnippetDataType17]
 */
class V3ImageTextViewRendererType17(
    viewType: Int = 1
) : BaseViewRenderer<V3ImageTextSnippetDataType17>(
    V3ImageTextSnippetDataType17::class.java,
    viewType
) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType17> {
        val context = parent.context
        val view = ImageTextViewType17(context)
        // As in the other renderers, one view serves as both holder arguments.
        return ViewHolder(view, view)
    }
}
