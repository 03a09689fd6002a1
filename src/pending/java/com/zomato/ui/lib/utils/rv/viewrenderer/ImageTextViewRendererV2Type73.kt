/*
 * Builds the list rows for V2ImageTextSnippetDataType73. The renderer passes that class and
 * layoutConfigType, which defaults to 1, to BaseViewRenderer, and each holder wraps a new
 * V2ImageTextSnippetType73 built from the parent's context alone.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type73.V2ImageTextSnippetDataType73
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type73.V2ImageTextSnippetType73

class ImageTextViewRendererV2Type73(
    layoutConfigType: Int = 1
) : BaseViewRenderer<V2ImageTextSnippetDataType73>(V2ImageTextSnippetDataType73::class.java, layoutConfigType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType73> {
        // No listener, layout params or width sizing are set here.
        val view = V2ImageTextSnippetType73(parent.context)
        return ViewHolder(view, view)
    }

}
