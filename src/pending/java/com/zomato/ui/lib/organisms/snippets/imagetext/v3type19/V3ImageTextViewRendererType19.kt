/*
 * Maps V3ImageTextSnippetDataType19 to its view type and builds an ImageTextViewType19 per holder.
 * It has no payload handling of its own.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type19

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/**
 * ViewRenderer of [V3ImageTextSnippetDataType19]
 */
class V3ImageTextViewRendererType19(
    viewType: Int = 1
) : BaseViewRenderer<V3ImageTextSnippetDataType19>(
    V3ImageTextSnippetDataType19::class.java,
    viewType
) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType19> {
        val context = parent.context
        val view = ImageTextViewType19(context)
        // One view instance is passed as both holder arguments.
        return ViewHolder(view, view)
    }
}
