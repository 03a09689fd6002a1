/*
 * Renderer that builds a V3ImageTextView36 for each V3ImageTextSnippetDataType36 item. The view
 * type defaults to 1.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type36

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V3ImageTextViewRendererType36 @JvmOverloads constructor(viewType: Int = 1) : BaseViewRenderer<V3ImageTextSnippetDataType36>(V3ImageTextSnippetDataType36::class.java,viewType) {

    /**
     * Each call makes a new view from the parent's context and passes that one view as both
     * ViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup) : ViewHolder<V3ImageTextSnippetDataType36> {
        val context = parent.context
        val v = V3ImageTextView36(context)
        return ViewHolder(v, v)
    }
}
