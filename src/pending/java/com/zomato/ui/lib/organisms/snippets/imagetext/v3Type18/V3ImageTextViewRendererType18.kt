/*
 * Builds list view holders for V3ImageTextSnippetDataType18 items, creating a
 * V3ImageTextViewType18 from the parent's context and passing it as both ViewHolder arguments.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type18

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V3ImageTextViewRendererType18 @JvmOverloads constructor(
    viewType: Int = 1
) : BaseViewRenderer<V3ImageTextSnippetDataType18>(
    V3ImageTextSnippetDataType18::class.java,
    viewType
) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType18> {
        val view = V3ImageTextViewType18(parent.context)
        return ViewHolder(view, view)
    }
}
