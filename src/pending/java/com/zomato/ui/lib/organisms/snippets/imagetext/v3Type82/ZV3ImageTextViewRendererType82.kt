/*
 * Builds recycler view holders for the type 82 snippet data. Each holder gets a new
 * ZV3ImageTextView made from the parent's context and the renderer's optional callback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ZV3ImageTextViewRendererType82(
    private val callback: ZV3ImageTextCallback? = null,
    viewType: Int = 1
) : BaseViewRenderer<ZV3ImageTextSnippetDataType82>(
    ZV3ImageTextSnippetDataType82::class.java, viewType
) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZV3ImageTextSnippetDataType82> {
        val context = parent.context
        val view = ZV3ImageTextView(context = context, interaction = callback)
        // The same view instance is passed as both ViewHolder arguments.
        return ViewHolder(view, view)
    }
}
