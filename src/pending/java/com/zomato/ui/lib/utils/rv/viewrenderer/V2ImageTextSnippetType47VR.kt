/*
 * Builds holders for V2ImageTextSnippetDataType47 items by creating a V2ImageTextSnippetType47View
 * with the optional style config and then applying spacing to it. No viewType is taken, so only
 * the data class is passed to BaseViewRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.setSpacing
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetType47View

class V2ImageTextSnippetType47VR(
    private var spacing: Int = 1,
    private val styleConfig: V2ImageTextSnippetType47View.V2ImageTextSnippetType47Config? = null
) : BaseViewRenderer<V2ImageTextSnippetDataType47>(V2ImageTextSnippetDataType47::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType47> {
        val context = parent.context
        val view = V2ImageTextSnippetType47View(context, config = styleConfig)
        // setSpacing receives the type-47 spacing dimension resource together with the spacing
        // value, which is 1 when the caller gives none; it runs on the new view before the holder
        // wraps it.
        view.setSpacing(DimenRes.snippet_spacing_type47, spacing)
        return ViewHolder(view, view)
    }
}
